package extensions

import android.view.View
import clicks.ClickUtils

/** ClickUtils.setOnClick as an extension. */
fun View.setOnClick(action: () -> Unit) = ClickUtils.setOnClick(this, action)
