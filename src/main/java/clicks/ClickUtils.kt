package clicks

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap on the same view within [INTERVAL_MS]. */
object ClickUtils {
    private const val INTERVAL_MS = 600L

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        var lastClickAt = -INTERVAL_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt >= INTERVAL_MS) {
                lastClickAt = now
                action()
            }
        }
    }

    @JvmStatic
    fun setSafeOnClickListener(view: View, action: () -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: () -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Unit) = setOnClick(view, action)
}

// The same listener under the names its callers use.
fun View.setOnSafeClickListener(action: () -> Unit) = ClickUtils.setOnClick(this, action)
fun View.setSafeOnClickListener(action: () -> Unit) = ClickUtils.setOnClick(this, action)
