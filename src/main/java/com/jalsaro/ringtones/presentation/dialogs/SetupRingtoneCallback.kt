/*
 * Turns the dialog's choice into a download request. It builds the target file and hands it, with
 * the tone resource and the chosen type, to ToneDownloadViewModel.
 */
package com.jalsaro.ringtones.presentation.dialogs

import callbacks.RingtoneSetListener
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones
import di.PrayerDiComponent
import java.io.File
import sharing.ShareUtils

/** The list's choice of use for [item]: the tone is saved, then shared or set as [RingtoneSetType] says. */
class SetupRingtoneCallback(private val fragment: FragmentRingtones, private val item: RingtoneItem) : RingtoneSetListener {
    override fun onRingtoneSet(type: RingtoneSetType) {
        // The file is named after the item's title, so two items with the same title share one
        // path.
        val file = File(ShareUtils.getDownloadDir(fragment.activity), "${item.title}.mp3")
        PrayerDiComponent().toneDownloadViewModel.download(item.ringtoneRes, file, type)
    }
}
