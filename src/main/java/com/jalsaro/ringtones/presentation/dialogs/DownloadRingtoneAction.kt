/*
 * Ringtone dialog action that reports the download choice to the listener, logs a button event,
 * and then dismisses the dialog, in that order.
 */
package com.jalsaro.ringtones.presentation.dialogs

import callbacks.RingtoneSetListener
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import logging.Logger
import ui.RingtoneDialog

class DownloadRingtoneAction(private val listener: RingtoneSetListener, private val dialog: RingtoneDialog) : () -> Unit {

    override fun invoke() {
        listener.onRingtoneSet(RingtoneSetType.DOWNLOAD_RINGTONE)
        Logger.logEvent("btn_download_ringtone")
        dialog.dismiss()
    }
}
