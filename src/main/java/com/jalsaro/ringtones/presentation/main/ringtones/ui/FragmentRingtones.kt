/*
 * Hosts the ringtone list screen: it binds a RingtoneAdapter, fills it from the view model's
 * progress data, and answers download status events with dialogs or a file share. It also owns the
 * single preview MediaPlayer and the index of its row, which the adapter's row actions read and
 * change through setItemPlaying and stopMusic. Playback is stopped when the view is destroyed.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.ui

import android.media.MediaPlayer
import android.util.Log
import androidx.core.view.isVisible
import app.dispatch.FragmentMenuProvider
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.common.enums.ToneStatus
import com.jalsaro.ringtones.databinding.FragmentRingtonesBinding
import logging.Logger
import sharing.ShareUtils
import base.BaseFragment
import di.PrayerDiComponent
import com.jalsaro.ringtones.presentation.dialogs.RingtoneDialogCallback
import com.jalsaro.ringtones.presentation.dialogs.showRingtoneDialog
import com.jalsaro.ringtones.presentation.dialogs.showSettingPermissionDialog
import com.jalsaro.ringtones.presentation.main.ringtones.adapters.RingtoneAdapter
import com.jalsaro.ringtones.presentation.main.ringtones.adapters.RingtoneItemClickListener
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import java.io.File

class FragmentRingtones : BaseFragment<FragmentRingtonesBinding>(FragmentRingtonesBinding::inflate), RingtoneItemClickListener {

    private val ringtoneAdapter by lazy { RingtoneAdapter(this) }
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the row tied to mediaPlayer, or -1 when there is none; setItemPlaying uses it to
     * clear the previous row.
     */
    var playingPosition = -1

    private val diComponent by lazy { PrayerDiComponent() }

    override fun setupViews() {
        activity?.addMenuProvider(
            FragmentMenuProvider(
                this, 3
            ), viewLifecycleOwner
        )
        binding.recyclerView.adapter = ringtoneAdapter

        diComponent.ringtonesViewModel.progress.observe(viewLifecycleOwner) {
            Log.d("RingtoneTestings", "observe")
            // The first list delivery hides the spinner; each later delivery replaces the list
            // again.
            ringtoneAdapter.submitList(it)
            binding.progressBar.isVisible = false
        }

        diComponent.toneDownloadViewModel.statusEvent.observe(viewLifecycleOwner) {
            // first is the ToneStatus; second is read only for Success, where it must be a File.
            when (it.first) {
                ToneStatus.PermissionRequired -> {
                    showSettingPermissionDialog(
                        activity, RingtoneDialogCallback(this, 7)
                    )
                }

                ToneStatus.Failed -> {
                    activity.showRingtoneDialog(
                        getString(R.string.ringtone_error),
                        getString(R.string.ringtone_error_message),
                        R.drawable.img_status_failed,
                        null
                    )
                }

                ToneStatus.RATE_LIMITED -> {
                    activity.showRingtoneDialog(
                        getString(R.string.rate_limit_title),
                        getString(R.string.rate_limit_message),
                        R.drawable.img_status_rate_limit,
                        null
                    )
                }

                ToneStatus.GENERATED -> {
                    activity.showRingtoneDialog(
                        getString(R.string.ringtone_generated),
                        getString(R.string.ringtone_generated_message),
                        R.drawable.img_status_generated,
                        null
                    )
                }

                ToneStatus.Success -> {
                    ShareUtils.shareFile(activity, it.second as File)
                }

                else -> Unit
            }
        }
        Logger.logScreen("home_screen")
    }

    fun setItemPlaying(position: Int, isPlaying: Boolean) {
        // Flags are changed in place on the adapter's current items, then only the touched rows
        // are rebound.
        @Suppress("UNCHECKED_CAST")
        val tempList = ringtoneAdapter.currentList as List<RingtoneItem>
        // The old row is cleared before the new one is set, so at most one row shows as playing.
        // For example, playing 3 and new 5 clears 3, then sets 5. Both indices must lie within the
        // current list.
        if (playingPosition != -1) {
            tempList[playingPosition].isPlaying = false
            ringtoneAdapter.notifyItemRangeChanged(playingPosition, 1)
        }
        tempList[position].isPlaying = isPlaying
        ringtoneAdapter.notifyItemRangeChanged(position, 1)
    }

    fun stopMusic() {
        try {
            // Clears the row flag while playingPosition still points at it; playingPosition itself
            // is left unchanged.
            if (playingPosition != -1) {
                setItemPlaying(playingPosition, false)
            }
            mediaPlayer?.let {
                it.stop()
                // reset then release frees the player, and nulling the field makes the next play
                // create a new one.
                mediaPlayer?.reset()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            Logger.logError("stopMusicTAG", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and releases playback so no audio continues after the view is gone.
        stopMusic()
    }

}
