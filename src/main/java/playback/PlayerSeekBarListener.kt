/*
 * Turns the user's seek bar drags into seeks on the player screen's MediaPlayer.
 */
package playback

import android.widget.SeekBar
import com.jalsaro.ringtones.presentation.player.FragmentPlayer

/** Moves playback to the second the user drags the bar to; the bar counts whole seconds. */
class PlayerSeekBarListener(private val player: FragmentPlayer) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags by the user seek, so progress the code sets itself does not feed back into
        // playback. Progress 42 seeks to 42000 ms, and with no player nothing happens.
        if (fromUser) player.mediaPlayer?.seekTo(progress * 1000)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
