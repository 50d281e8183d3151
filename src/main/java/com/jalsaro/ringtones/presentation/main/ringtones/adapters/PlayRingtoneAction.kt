/*
 * Toggles or switches the ringtone preview for one list row. The fragment's mediaPlayer and
 * playingPosition are the shared record of what is playing. Tapping the same row pauses, resumes
 * or recreates its player. Tapping another row stops the current player first and starts a new
 * looping one.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.adapters

import android.media.MediaPlayer
import android.util.Log
import logging.Logger
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones

internal class PlayRingtoneAction(
    private val owner: RingtoneAdapter,
    private val item: RingtoneItem,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val listener = owner.listener
        val ringtoneRes = item.ringtoneRes
        val fragment = listener as FragmentRingtones
        Log.d("RingtoneTestings", "onPlayPauseClick: " + item.isPlaying)
        try {
            // For example, playingPosition 2 with position 2 toggles, while -1 or 5 with position
            // 2 switches.
            if (fragment.playingPosition == position) {
                // If the position is the current one, toggle pause/play
                if (fragment.mediaPlayer != null) {
                    if (fragment.mediaPlayer?.isPlaying == true) {
                        // Pause the media
                        fragment.mediaPlayer?.pause()
                        fragment.setItemPlaying(position, false)
                    } else {
                        // Play the media
                        fragment.mediaPlayer?.start()
                        fragment.setItemPlaying(position, true)
                    }
                } else {
                    // If media player doesn't exist, start playing new audio
                    fragment.mediaPlayer = MediaPlayer.create(fragment.activity, ringtoneRes)
                    fragment.mediaPlayer?.let { mediaPlayer ->
                        mediaPlayer.start()
                        mediaPlayer.isLooping = true
                        fragment.setItemPlaying(position, true)
                    }
                }
            } else {
                // If a new position is selected, stop the current music and play the new one
                fragment.stopMusic()
                fragment.mediaPlayer = MediaPlayer.create(fragment.activity, ringtoneRes)
                fragment.mediaPlayer?.let { mediaPlayer ->
                    mediaPlayer.start()
                    mediaPlayer.isLooping = true
                    fragment.setItemPlaying(position, true)
                }
            }
        } catch (e: Exception) {
            // On any failure above, this retries once from a clean state; a second failure is only
            // logged.
            try {
                fragment.stopMusic()
                fragment.mediaPlayer = MediaPlayer.create(fragment.activity, ringtoneRes)
                fragment.mediaPlayer?.let { mediaPlayer ->
                    mediaPlayer.start()
                    mediaPlayer.isLooping = true
                    fragment.setItemPlaying(position, true)
                }
            } catch (e2: Exception) {
                Logger.logError("playMusicTAG", e2)
            }
        }
        // This is recorded even when create returned null, so the next tap on this row takes the
        // toggle branch.
        fragment.playingPosition = position
    }

}
