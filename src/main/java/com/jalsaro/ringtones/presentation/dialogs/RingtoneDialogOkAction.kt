/*
 * Confirm action with an optional callback: if present, its onConfirm runs first, and the dialog
 * is always dismissed.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.app.Dialog
import callbacks.DialogActionListener

class RingtoneDialogOkAction(private val callback: DialogActionListener?, private val dialog: Dialog) : () -> Unit {

    override fun invoke() {
        callback?.onConfirm()
        dialog.dismiss()
    }
}
