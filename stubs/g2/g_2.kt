/* Stand-in for the ad SDK's logger (see X8). */
package g2

import android.util.Log

object g_2 {
    @JvmStatic
    fun k(message: String, throwable: Throwable) {
        Log.w("Ads", message, throwable)
    }
}
