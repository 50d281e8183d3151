package com.jalsaro.ringtones.helpers.utils

import android.view.View
import clicks.ClickUtils

/** ClickUtils.setOnClick as an extension. */
fun View.onClick(action: () -> Unit) = ClickUtils.setOnClick(this, action)
