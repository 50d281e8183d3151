/*
 * Ringtone dialog action that reports the notification ringtone choice to the listener, logs a
 * button event, and then dismisses the dialog, in that order.
 */
package com.jalsaro.ringtones.presentation.dialogs

import callbacks.RingtoneSetListener
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import logging.Logger
import ui.RingtoneDialog

class SetNotificationRingtoneAction(private val listener: RingtoneSetListener, private val dialog: RingtoneDialog) : () -> Unit {

    override fun invoke() {
        listener.onRingtoneSet(RingtoneSetType.NOTIFICATION_RINGTONE)
        Logger.logEvent("btn_notification_ringtone")
        dialog.dismiss()
    }
}
