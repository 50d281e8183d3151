/*
 * Plays the ringtone passed in the navigation arguments and switches tracks whenever the ringtones
 * view model's current ringtone changes, while letting the user pause, move between tracks, toggle
 * repeat and shuffle flags, and download or share the track. Each emission of currentRingtone
 * stops and releases the old MediaPlayer, creates and starts a new one, sizes the seek bar in
 * seconds and posts a fresh TaskDispatcher on the main handler one second later. Download and
 * share both go through applyRingtone, and the download view model reports back through
 * statusEvent as dialogs or a share sheet. The player, the isPlaying flag and runnable are shared
 * by lifecycle callbacks, click handlers and the helper objects that receive this fragment.
 */
package com.jalsaro.ringtones.presentation.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.ClickUtils
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.common.enums.ToneStatus
import com.jalsaro.ringtones.databinding.FragmentPlayersBinding
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import com.jalsaro.ringtones.presentation.dialogs.showRingtoneDialog
import com.jalsaro.ringtones.presentation.dialogs.showSettingPermissionDialog
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import di.PrayerDiComponent
import app.dispatch.FragmentMenuProvider
import app.dispatch.TaskDispatcher
import sharing.ShareUtils
import kotlin.jvm.internal.Ref
import logging.Logger
import permissions.PermissionUtils
import playback.PlayerArgs
import playback.PlayerCompletionListener
import playback.PlayerSeekBarListener
import support.DialogAction
import support.RingtoneLookup
import java.io.File

class FragmentPlayer(

) : BaseFragment<FragmentPlayersBinding>(FragmentPlayersBinding::inflate) {

    private val navArgs: PlayerArgs by navArgs()

    /**
     * Reassigned in the current-ringtone observer on every track change, and removed from the
     * handler by stopMusic.
     */
    lateinit var runnable: TaskDispatcher

    /**
     * Bound to the main looper, so posted tasks run on the UI thread and can touch views.
     */
    val handler = Handler(Looper.getMainLooper())

    private val diComponent by lazy { PrayerDiComponent() }

    /**
     * Null before the first track plays and again after stopMusic releases it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Starts true and is read only by updatePlayPauseIcon, so the icon follows this flag rather
     * than querying the player.
     */
    private var isPlaying = true

    /**
     * The context parameter is the fragment itself. With storage permission, the target file is
     * named after the title, so "Bell" becomes Bell.mp3 in the download directory, and the result
     * later arrives through statusEvent. Without permission it only requests it, so the user must
     * tap again after granting it.
     */
    fun applyRingtone(
        context: FragmentPlayer,
        ringtoneItem: RingtoneItem,
        ringtoneSetType: RingtoneSetType
    ) {
        if (PermissionUtils.hasStoragePermission(context.activity)) {

            val downloadDir =
                File(ShareUtils.getDownloadDir(context.activity), "${ringtoneItem.title}.mp3")

            context.diComponent.toneDownloadViewModel.download(
                resId = ringtoneItem.ringtoneRes,
                file = downloadDir,
                ringtoneSetType = ringtoneSetType
            )

        } else {
            PermissionUtils.requestStoragePermission(context.activity)
        }
    }

    override fun onDestroyView() {
        // Runs before super so the player is released and the pending dispatcher is removed while
        // the view still exists.
        stopMusic()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The title text stays selected only between onResume and onStop.
        binding.titleText.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        binding.titleText.isSelected = true
    }

    /**
     * Pausing sets isPlaying to false so the icon shows play, and onResume does not restart
     * playback, so the user has to tap play.
     */
    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.pause()
                    isPlaying = false
                }
                updatePlayPauseIcon()
            }
        } catch (e: Exception) {
            Logger.logError("playPauseMusicTAG", e)
        }
    }

    override fun setupViews() {

        diComponent.ringtonesViewModel.apply {

            val ringtoneItem = navArgs.item

            // A null list becomes empty, which makes indexOf return -1 and the index fall back to
            // 0.
            val list = progress.value as List<RingtoneItem>? ?: emptyList()

            currentIndex = list.indexOf(ringtoneItem).let { if (it == -1) 0 else it }

            // postValue delivers later on the main thread, so the observer registered below still
            // receives this item.
            currentRingtone.postValue(ringtoneItem)

            currentRingtone.observe(viewLifecycleOwner) { nextItem ->

                nextItem?.let {

                    try {

                        val ringtoneRes = nextItem.ringtoneRes
                        isPlaying = true

                        // Releasing first ensures only one player exists and that the old
                        // dispatcher is no longer pending.
                        stopMusic()

                        // create returns null if the resource cannot be prepared, and then nothing
                        // starts.
                        mediaPlayer = MediaPlayer.create(activity, ringtoneRes)
                        mediaPlayer?.apply {
                            start()
                            setOnCompletionListener(PlayerCompletionListener(this@FragmentPlayer))
                        }

                        updatePlayPauseIcon()

                        binding.apply {
                            titleText.text = nextItem.title
                            // Only the second element of the lookup pair is shown as the name.
                            nameText.text = RingtoneLookup.find(
                                context = requireContext(),
                                resId = ringtoneRes
                            ).second
                        }

                    } catch (e: Exception) {
                        Logger.logError("playMusicTAG", e)
                    }

                    if (isAdded) {

                        try {

                            // Duration is in milliseconds and the bar counts seconds, so 30500 ms
                            // gives a max of 30, and a null player gives 100.
                            binding.seekBar.max =
                                (mediaPlayer?.duration?.div(1000)) ?: 100

                            // Each track gets a new dispatcher with a fresh counter, posted once
                            // with a one-second delay.
                            runnable = TaskDispatcher(Ref.IntRef(), 4, this@FragmentPlayer)

                            handler.postDelayed(runnable, 1000)

                        } catch (e: Exception) {
                            Logger.logError("initializeSeekBar", e)
                        }
                    }

                }

            }

        }

        // Each event pairs a status with an optional payload, and only Success reads the payload.
        diComponent.toneDownloadViewModel.statusEvent.observe(viewLifecycleOwner) { event ->

            when (event.first) {

                ToneStatus.PermissionRequired -> {

                    activity.showSettingPermissionDialog(object : DialogAction {

                        override fun singleOne() {
                            // Leaving the player is the dialog's only action.
                            findNavController().navigateUp()
                        }

                    })
                }

                ToneStatus.Downloading -> {
                    activity.showRingtoneDialog(
                        headline = getString(R.string.downloading_audio),
                        description = getString(R.string.downloading_audio_description),
                        iconRes = R.drawable.ic_download,
                        callback = null
                    )
                }

                ToneStatus.Failed -> {
                    activity.showRingtoneDialog(
                        headline = getString(R.string.download_failed),
                        description = getString(R.string.download_failed_description),
                        iconRes = R.drawable.ic_cancel,
                        callback = null
                    )
                }

                ToneStatus.NetworkRequired -> {
                    activity.showRingtoneDialog(
                        headline = getString(R.string.network_required),
                        description = getString(R.string.network_required_description),
                        iconRes = R.drawable.ic_connected_wifi,
                        callback = null
                    )
                }

                ToneStatus.Success -> {
                    // Success shares the downloaded file whichever set type started the download.
                    ShareUtils.shareFile(activity, event.second as File)
                }

                else -> Unit

            }


        }

        binding.apply {

            // Uses the track that is current at click time, not the one from the navigation
            // arguments.
            ClickUtils.setOnClick(downloadButton) {
                diComponent.ringtonesViewModel.currentRingtone.value?.let {
                    applyRingtone(this@FragmentPlayer, it, RingtoneSetType.DOWNLOAD_RINGTONE)
                }
            }

            ClickUtils.setOnClick(shareButton) {
                diComponent.ringtonesViewModel.currentRingtone.value?.let {
                    applyRingtone(this@FragmentPlayer, it, RingtoneSetType.SHARE_RINGTONE)
                }
            }

            ClickUtils.setOnClick(repeatButton) {
                val preferences = diComponent.prayerPreferences
                // apply writes to disk asynchronously but updates the in-memory map at once, so
                // the read-back just below already sees the new value when it picks the icon.
                val repeatEnabled =
                    !diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneRepeat", false)
                preferences.sharedPreferences.edit().putBoolean("ringtoneRepeat", repeatEnabled).apply()
                if (diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneRepeat", false)) {
                    repeatButton.setImageResource(R.drawable.ic_repeat_on)
                } else
                    repeatButton.setImageResource(R.drawable.ic_repeat_off)
            }

            ClickUtils.setOnClick(shuffleButton) {
                val preferences = diComponent.prayerPreferences
                val shuffleEnabled =
                    !diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneShuffle", false)
                preferences.sharedPreferences.edit().putBoolean("ringtoneShuffle", shuffleEnabled).apply()
                if (diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneShuffle", false)) {
                    shuffleButton.setImageResource(R.drawable.ic_shuffle_on)
                } else
                    shuffleButton.setImageResource(R.drawable.ic_shuffle_off)
            }

            ClickUtils.setOnClick(nextButton) {
                // The next track is chosen entirely by the view model.
                diComponent.ringtonesViewModel.nextRingtone()
            }

            ClickUtils.setOnClick(previousButton) {
                diComponent.ringtonesViewModel.apply {
                    var index = currentIndex
                    val ringtones = ringtoneResponse.items
                    // Step back one ringtone, wrapping around to the last one
                    val previous = if (index >= 0 && index < ringtones.size) {
                        if (--index < 0) {
                            index = ringtones.size - 1
                        }
                        Pair(index, ringtones[index])
                    } else {
                        Pair(ringtones.size - 1, ringtones.last())
                    }
                    // Setting the index before posting keeps it aligned with the track the
                    // observer will play.
                    currentIndex = previous.first
                    currentRingtone.postValue(previous.second)
                }
            }

            // With no player, a tap does nothing.
            ClickUtils.setOnClick(playPauseButton) {
                try {
                    mediaPlayer?.let {
                        if (it.isPlaying) {
                            it.pause()
                            isPlaying = false
                        } else {
                            it.start()
                            isPlaying = true
                        }
                        updatePlayPauseIcon()
                    }
                } catch (e: Exception) {
                    Logger.logError("playPauseMusicTAG", e)
                }
            }

            // The listener gets the fragment, so it can reach mediaPlayer and the binding.
            seekBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this@FragmentPlayer))

        }

        binding.apply {

            coverImage.setImageResource(R.drawable.ic_cover)

            // Icons are set from the stored flags each time the view is created, so they match
            // what the click handlers saved.
            if (diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneRepeat", false)) {
                repeatButton.setImageResource(R.drawable.ic_repeat_on)
            } else
                repeatButton.setImageResource(R.drawable.ic_repeat_off)

            if (diComponent.prayerPreferences.sharedPreferences.getBoolean("ringtoneShuffle", false)) {
                shuffleButton.setImageResource(R.drawable.ic_shuffle_on)
            } else
                shuffleButton.setImageResource(R.drawable.ic_shuffle_off)

        }

        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed.
        activity?.addMenuProvider(
            FragmentMenuProvider(this, 4),
            viewLifecycleOwner
        )

        Logger.logScreen(screenName = "player_screen")

    }

    /**
     * Does nothing when no player exists. Setting the field to null makes repeated calls, such as
     * from onDestroyView after a track change, no-ops, and any failure is only logged.
     */
    private fun stopMusic() {
        try {
            mediaPlayer?.let {
                handler.removeCallbacks(runnable)
                it.stop()
                it.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            Logger.logError("stopMusicTAG", e)
        }
    }

    private fun updatePlayPauseIcon() {
        binding.playPauseButton.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

}
