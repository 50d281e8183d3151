/*
 * Chooses what plays when a ringtone ends by reading two saved flags and moving the shared
 * RingtonesViewModel's current ringtone. It never touches the MediaPlayer itself.
 */
package playback

import android.media.MediaPlayer
import com.jalsaro.ringtones.presentation.player.FragmentPlayer
import di.PrayerDiComponent
import kotlin.random.Random

/** When a ringtone ends: with repeat on it plays again, with shuffle on a random one follows, else the next. */
class PlayerCompletionListener(private val player: FragmentPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // Creates a fresh component for each completion; its properties resolve from Koin when
        // they are read.
        val diComponent = PrayerDiComponent()
        val preferences = diComponent.prayerPreferences.sharedPreferences
        val viewModel = diComponent.ringtonesViewModel
        when {
            // Repeat is checked first, so it wins when both flags are on. Writing the current
            // value back is how repeat asks for the same ringtone again.
            preferences.getBoolean("ringtoneRepeat", false) -> viewModel.currentRingtone.value = viewModel.currentRingtone.value
            preferences.getBoolean("ringtoneShuffle", false) -> {
                val ringtones = viewModel.ringtoneResponse.items
                // nextInt gives 0 to size - 1 and can pick the ringtone that just played; the list
                // must not be empty. Setting currentIndex keeps the index and the ringtone in
                // step.
                viewModel.currentIndex = Random.nextInt(ringtones.size)
                viewModel.currentRingtone.value = ringtones[viewModel.currentIndex]
            }
            else -> viewModel.nextRingtone()
        }
    }
}
