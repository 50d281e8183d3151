/*
 * Reads the display width from the context's display metrics; screenWidth() offers the same call
 * as a Context extension.
 */
package display

import android.content.Context

object ScreenUtils {
    /** The display's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

fun Context.screenWidth(): Int = ScreenUtils.getScreenWidth(this)
