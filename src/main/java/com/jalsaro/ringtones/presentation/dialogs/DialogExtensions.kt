/*
 * Each function forwards to DialogUtilsKt, passing the receiver Context, which may be null, as the
 * first argument.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.content.Context
import callbacks.DialogActionListener
import callbacks.RingtoneSetListener

// DialogUtilsKt's dialogs as extensions for Kotlin callers.

fun Context?.showRingtoneDialog(headline: String, description: String, iconRes: Int, callback: DialogActionListener?) =
    DialogUtilsKt.showRingtoneDialog(this, headline, description, iconRes, callback)

fun Context?.showSettingPermissionDialog(listener: DialogActionListener) = DialogUtilsKt.showSettingPermissionDialog(this, listener)

/**
 * The extension above and this function would both compile to a static
 * showSettingPermissionDialog(Context, DialogActionListener), so this one needs a different JVM
 * name.
 */
@JvmName("showSettingPermissionDialogIn")
fun showSettingPermissionDialog(context: Context?, listener: DialogActionListener) = context.showSettingPermissionDialog(listener)

/**
 * Two overloads share this name and are told apart by their parameters: a listener alone, or the
 * message dialog's texts.
 */
fun Context?.showSetupRingtoneDialog(listener: RingtoneSetListener) = DialogUtilsKt.showSetupRingtoneDialog(this, listener)

/** The ringtone (message) dialog under the name the Ramadan screen uses for it. */
fun Context?.showSetupRingtoneDialog(headline: String, description: String, iconRes: Int, callback: DialogActionListener?) =
    showRingtoneDialog(headline, description, iconRes, callback)
