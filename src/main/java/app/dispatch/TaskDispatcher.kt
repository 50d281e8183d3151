package app.dispatch

import com.jalsaro.ringtones.presentation.player.FragmentPlayer
import kotlin.jvm.internal.Ref
import logging.Logger

/** Runs one of several small deferred tasks; [kind] selects the task, [target] and [argument] are its inputs. */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    /**
     * Kind 4 is a once-a-second playback tick that stores the player's position, in seconds, in
     * the IntRef target.
     */
    override fun run() { when (kind) {
        // Position in milliseconds is divided by 1000, so 42000 ms gives 42, shown as 0:42; if
        // reading throws or is null, the player is reset and read again, falling back to 0. The
        // runnable reposts itself every second.
        4 -> { target as Ref.IntRef; val f = argument as FragmentPlayer; target.element = try { f.mediaPlayer?.currentPosition?.div(1000) } catch (e: Exception) { null }?:try { f.mediaPlayer?.reset(); f.mediaPlayer?.currentPosition?.div(1000) } catch (e: Exception) { null } ?: 0; try { if (f.isAdded) { val b = f.binding; b.seekBar.progress = target.element; b.currentTime.text = String.format("0:%02d", target.element) } } catch (e: Exception) { Logger.logError("initializeSeekBarTAG", e) }; f.handler.postDelayed(f.runnable, 1000) }
    } }
}
