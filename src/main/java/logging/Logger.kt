/*
 * Sends every log call to Logcat. Events and screen names go at info level under one fixed tag;
 * errors and exceptions go at error level under the caller's tag, with their stack trace.
 */
package logging

import android.util.Log

/** The app's event and error log; it writes to Logcat (no analytics service here). */
object Logger {
    private const val TAG = "RingtonesLog"

    @JvmStatic
    fun logEvent(event: String) {
        Log.i(TAG, "event: $event")
    }

    @JvmStatic
    fun logScreen(screenName: String) {
        Log.i(TAG, "screen: $screenName")
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun logException(tag: String, exception: Exception) {
        Log.e(tag, exception.message, exception)
    }
}
