/*
 * Kotlin extensions on a nullable Context over the dialogs package helpers. A null receiver shows
 * nothing, since those helpers return early.
 */
package utils

import android.content.Context
import com.jalsaro.ringtones.R
import dialogs.DialogHelper
import dialogs.DialogUtils

// dialogs.DialogUtils and DialogHelper as extensions for Kotlin callers.

fun Context?.showToast(messageRes: Int) = DialogUtils.showToast(this, messageRes)

/**
 * The lambda becomes the View listener and ignores the null view the dialog passes.
 */
fun Context?.showPermissionDialog(titleRes: Int, messageRes: Int, onProceed: () -> Unit) =
    DialogHelper.show(this, titleRes, messageRes, R.string.proceed) { onProceed() }
