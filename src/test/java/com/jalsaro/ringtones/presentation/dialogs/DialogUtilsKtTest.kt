/*
 * Drives the dialog helpers on a plain AppCompatActivity. Each test shows a dialog, then click
 * finds the view in ShadowDialog's latest dialog, clicks it, runs the main looper and reports
 * whether the dialog still shows. The setup dialog must pass the tapped option's RingtoneSetType
 * to its callback and close. The notice and setting-permission dialogs must call their listener
 * only on agree, yet close for either button.
 */
package com.jalsaro.ringtones.presentation.dialogs

import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsKtTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = stopKoin()

    /** Clicks [viewId] in the dialog just shown; returns whether the dialog is still showing. */
    private fun click(viewId: Int): Boolean {
        // The latest dialog is the one most recently shown, which is why each round shows its
        // dialog just before clicking.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(viewId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.isShowing
    }

    @Test
    fun eachSetupOptionTellsItsTypeAndCloses() {
        val options = mapOf(
            R.id.tvSetAlarm to RingtoneSetType.ALARM_RINGTONE,
            R.id.tvSetCall to RingtoneSetType.CALL_RINGTONE,
            R.id.tvDownload to RingtoneSetType.DOWNLOAD_RINGTONE,
            R.id.tvSetNotification to RingtoneSetType.NOTIFICATION_RINGTONE,
            R.id.tvShareOptions to RingtoneSetType.SHARE_RINGTONE
        )
        for ((option, type) in options) {
            val picked = mutableListOf<RingtoneSetType>()
            // A new dialog and a new list each round, so picked holds only this round's choice.
            activity.showSetupRingtoneDialog { picked += it }
            assertFalse(click(option))
            assertEquals(listOf(type), picked)
        }
    }

    @Test
    fun noticeAndPermissionDialogsConfirmOnlyOnAgreeAndCloseEitherWay() {
        // Both helpers are wrapped in the same shape so that one loop checks them alike.
        for (show in listOf<(callbacks.DialogActionListener) -> Unit>(
            { DialogUtilsKt.showNoticeDialog(activity, it) },
            { activity.showSettingPermissionDialog(it) }
        )) {
            // The counter spans both clicks of one helper: deny must leave it at 0, and agree must
            // bring it to exactly 1.
            var confirmed = 0
            show { confirmed++ }
            assertFalse(click(R.id.btnDeny))
            assertEquals(0, confirmed)
            show { confirmed++ }
            assertFalse(click(R.id.btnAgree))
            assertEquals(1, confirmed)
        }
    }
}
