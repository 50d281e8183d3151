/*
 * Debounces taps per view: each listener keeps its own last-accepted time in its closure.
 */
package clicks

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap on the same view within [INTERVAL_MS]. */
object ClickUtils {
    private const val INTERVAL_MS = 600L

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        // Starting one interval back lets the first tap through. E.g. taps at 1000 and 1500 ms run
        // the action once, since 500 < 600.
        var lastClickAt = -INTERVAL_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt >= INTERVAL_MS) {
                lastClickAt = now
                action()
            }
        }
    }
}

/** ClickUtils.setOnClick as an extension. */
fun View.setOnClick(action: () -> Unit) = ClickUtils.setOnClick(this, action)
