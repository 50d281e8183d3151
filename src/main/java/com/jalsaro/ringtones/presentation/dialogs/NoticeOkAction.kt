/*
 * Confirm action for a notice dialog that calls the callback's onConfirm first and then dismisses
 * the dialog.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.app.Dialog
import callbacks.DialogActionListener

class NoticeOkAction(private val callback: DialogActionListener, private val dialog: Dialog) :
    () -> Unit {

    override fun invoke() {
        callback.onConfirm()
        dialog.dismiss()
    }
}
