/*
 * Confirm action for the permission dialog that calls the callback's onConfirm before dismissing
 * the dialog.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.app.Dialog
import callbacks.DialogActionListener

class SettingPermissionOkAction(private val callback: DialogActionListener, private val dialog: Dialog) : () -> Unit {

    override fun invoke() {
        callback.onConfirm()
        dialog.dismiss()
    }
}
