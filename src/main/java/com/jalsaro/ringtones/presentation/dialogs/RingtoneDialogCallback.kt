/*
 * Answers the confirm button of a dialog tied to FragmentRingtones by launching this package's
 * write-settings screen.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import callbacks.DialogActionListener
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones

/** Opens the system page where the app may be allowed to modify system settings; kind names the caller. */
class RingtoneDialogCallback(private val fragment: FragmentRingtones, private val kind: Int) : DialogActionListener {
    override fun onConfirm() {
        // A fragment that is no longer attached has no context, so the confirm then does nothing.
        val context = fragment.context ?: return
        context.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)))
    }
}
