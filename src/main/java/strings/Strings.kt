package strings

import android.content.Context
import resources.ResourceUtils

/** ResourceUtils.getString as an extension: "" when there is no context. */
fun Context?.getStringSafe(resId: Int): String = ResourceUtils.getString(this, resId)
