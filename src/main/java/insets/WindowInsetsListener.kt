/*
 * Applies the system bar insets as the view's padding each time insets are dispatched to it.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads the view by the system bars so edge-to-edge content stays clear of them; kind names the caller. */
class WindowInsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This overwrites any padding set in the layout. Returning the insets unchanged lets child
        // views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
