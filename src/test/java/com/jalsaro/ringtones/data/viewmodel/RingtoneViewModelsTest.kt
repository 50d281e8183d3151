/*
 * Exercises the ringtone view models from PrayerDiComponent: the list model's items and
 * wrap-around paging, and the download model for each RingtoneSetType. Results arrive
 * asynchronously, so settle pumps the main looper until a condition holds or ten seconds pass.
 * download observes statusEvent with an already-resumed owner, returns what was reported and then
 * detaches. Setting a system sound depends on the WRITE_SETTINGS app op, switched through
 * AppOpsManager.
 */
package com.jalsaro.ringtones.data.viewmodel

import android.app.AppOpsManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ringtones.RingtoneCatalog
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.common.enums.ToneStatus
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import di.PrayerDiComponent
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtoneViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val diComponent = PrayerDiComponent()

    @After
    fun tearDown() = stopKoin()

    /**
     * Stops as soon as until() holds, and gives up quietly at the deadline, so the caller's
     * assertion reports the timeout.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theListHoldsEveryRingtoneWithBackgroundsCyclingAndNextWraps() {
        val viewModel = diComponent.ringtonesViewModel
        // progress stays null until the list has been built and posted back to the main thread.
        settle { viewModel.progress.value != null }
        val items = viewModel.progress.value!!
        val backgrounds = RingtoneCatalog.getRingtones()
        assertEquals(144, items.size)
        assertEquals(8, backgrounds.size)
        // Backgrounds cycle by position modulo 8: item 9 gets backgrounds[1], and item 143 gets
        // backgrounds[7].
        items.forEachIndexed { index, item -> assertEquals(backgrounds[index % 8], item.background) }
        assertEquals(R.string.ahla_ramadan, items.first().ringtoneRes)
        assertEquals("Ye Zmeen Jab Na Thi", items.last().title)

        // From index 142, next moves to 143, the last of 144 items; the following next wraps to 0.
        viewModel.currentIndex = 142
        viewModel.nextRingtone()
        assertEquals(items[143], viewModel.currentRingtone.value)
        viewModel.nextRingtone()
        assertEquals(0, viewModel.currentIndex)
        // An index past the end, 500 of 144, also restarts at item 0 rather than throwing.
        viewModel.currentIndex = 500
        viewModel.nextRingtone()
        assertEquals(items[0], viewModel.currentRingtone.value)
    }

    /** Runs a download and returns what it reported. */
    private fun download(file: File, type: RingtoneSetType): Pair<ToneStatus, Any?> {
        val viewModel = diComponent.toneDownloadViewModel
        // The owner is RESUMED from the start, so statusEvent delivers to this observer as soon as
        // a status is set.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var reported: Pair<ToneStatus, Any?>? = null
        viewModel.statusEvent.observe(owner) { reported = it }
        // The ringtone is passed by its string id, and the byte check in the next test expects the
        // saved copy to equal the raw resource sora_fatiha.
        viewModel.download(R.string.sora_fatiha, file, type)
        settle { reported != null }
        // Detaching keeps a later download from writing into this call's reported variable.
        viewModel.statusEvent.removeObservers(owner)
        return reported!!
    }

    @Test
    fun downloadAndShareSaveTheTonesBytesAndReportTheFile() {
        val tone = context.resources.openRawResource(R.raw.sora_fatiha).use { it.readBytes() }
        for (type in listOf(RingtoneSetType.DOWNLOAD_RINGTONE, RingtoneSetType.SHARE_RINGTONE)) {
            // The subfolder named after the type doesn't exist beforehand, so a successful
            // download must create the parent folder.
            val file = File(context.cacheDir, "$type/Sora Fatiha.mp3")
            // Download and share both report Success paired with the written File itself.
            assertEquals(ToneStatus.Success to file, download(file, type))
            assertArrayEquals(tone, file.readBytes())
        }
    }

    private fun allowWritingSettings(allowed: Boolean) = context.getSystemService(AppOpsManager::class.java).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), context.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    @Test
    fun settingASoundNeedsTheWriteSettingsPermissionThenSetsThatSound() {
        val file = File(context.cacheDir, "Sora Fatiha.mp3")
        // MODE_ERRORED denies the write-settings op, so a call-ringtone request reports
        // PermissionRequired.
        allowWritingSettings(false)
        assertEquals(ToneStatus.PermissionRequired, download(file, RingtoneSetType.CALL_RINGTONE).first)

        allowWritingSettings(true)
        for ((type, sound) in listOf(
            RingtoneSetType.CALL_RINGTONE to RingtoneManager.TYPE_RINGTONE,
            RingtoneSetType.NOTIFICATION_RINGTONE to RingtoneManager.TYPE_NOTIFICATION,
            RingtoneSetType.ALARM_RINGTONE to RingtoneManager.TYPE_ALARM
        )) {
            // Each set type reports GENERATED paired with that type, and the system default for
            // the matching RingtoneManager type becomes the file's file: Uri.
            assertEquals(ToneStatus.GENERATED to type, download(file, type))
            assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(context, sound))
        }
    }

    @Test
    fun aCopyThatCannotBeWrittenReportsFailure() {
        // A regular file used as the parent folder makes the copy impossible, and that must come
        // back as Failed rather than throw.
        val notAFolder = File(context.cacheDir, "plain-file").apply { writeText("x") }
        assertEquals(ToneStatus.Failed, download(File(notAFolder, "tone.mp3"), RingtoneSetType.DOWNLOAD_RINGTONE).first)
    }
}
