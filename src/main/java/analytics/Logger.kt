/*
 * Forwards the type name and both top-level log calls to logging.Logger unchanged.
 */
package analytics

// The app's log (logging.Logger) under the names some screens use.
typealias Logger = logging.Logger

fun logEvent(event: String) = logging.Logger.logEvent(event)

fun logException(tag: String, exception: Exception) = logging.Logger.logException(tag, exception)
