/*
 * Copies a raw audio resource to a file on the IO dispatcher. For the three sound types it then
 * makes that file the system default. Every outcome goes to statusEvent as a status paired with
 * its payload.
 */
package com.jalsaro.ringtones.data.viewmodel.tones

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsaro.ringtones.common.enums.ToneStatus
import com.jalsaro.ringtones.common.observers.SingleLiveEvent
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Saves a ringtone's audio to a file, then shares it or sets it as the call, notification or alarm
 * sound, and reports how that ended through [statusEvent].
 */
class ToneDownloadViewModel(private val context: Context) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val statusEvent = SingleLiveEvent() as MutableLiveData<Pair<ToneStatus, Any?>>

    /**
     * Copies the audio of [resId] to [file]. A download or share reports Success with the file. A
     * sound is set only while the app may write system settings, else PermissionRequired is
     * reported and nothing is copied; once set, GENERATED reports the type. A failure reports Failed.
     */
    fun download(resId: Int, file: File, ringtoneSetType: RingtoneSetType) {
        // Only the call, notification and alarm types get a RingtoneManager type; any other type
        // is a plain save, marked by null.
        val soundType = when (ringtoneSetType) {
            RingtoneSetType.CALL_RINGTONE -> RingtoneManager.TYPE_RINGTONE
            RingtoneSetType.NOTIFICATION_RINGTONE -> RingtoneManager.TYPE_NOTIFICATION
            RingtoneSetType.ALARM_RINGTONE -> RingtoneManager.TYPE_ALARM
            else -> null
        }
        // Checked before launching, so a missing write-settings permission is reported at once and
        // nothing is written; the requested type goes back with the status.
        if (soundType != null && !Settings.System.canWrite(context)) {
            statusEvent.value = ToneStatus.PermissionRequired to ringtoneSetType
            return
        }
        viewModelScope.launch {
            // The pair is built on the IO dispatcher and assigned back in viewModelScope, on the
            // main thread that LiveData.setValue requires.
            statusEvent.value = withContext(Dispatchers.IO) {
                try {
                    file.parentFile?.mkdirs()
                    // use closes both streams even when the copy throws; an existing file at that
                    // path is overwritten.
                    context.resources.openRawResource(resId).use { input -> file.outputStream().use { input.copyTo(it) } }
                    if (soundType == null) {
                        ToneStatus.Success to file
                    } else {
                        RingtoneManager.setActualDefaultRingtoneUri(context, soundType, Uri.fromFile(file))
                        ToneStatus.GENERATED to ringtoneSetType
                    }
                } catch (e: Exception) {
                    // Any failure, such as a missing resource or a folder that cannot be written,
                    // ends here and is reported with the exception as payload.
                    Logger.logException("downloadTAG", e)
                    ToneStatus.Failed to e
                }
            }
        }
    }
}
