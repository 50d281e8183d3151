/*
 * Schedules work on the main thread's message queue after a delay; runAfterDelay is a top-level
 * form of the same call. Each call creates its own Handler on the main looper.
 */
package timing

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after a delay. */
object Delay {
    @JvmStatic
    fun runAfter(delayMillis: Long, action: Runnable) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }
}

fun runAfterDelay(delayMillis: Long, action: Runnable) = Delay.runAfter(delayMillis, action)
