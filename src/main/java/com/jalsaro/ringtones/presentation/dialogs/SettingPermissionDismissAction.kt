/*
 * Permission dialog action that, when invoked, only closes the dialog and does not notify any
 * listener.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.app.Dialog
import callbacks.DialogActionListener

class SettingPermissionDismissAction(callback: DialogActionListener, private val dialog: Dialog) :
    () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
