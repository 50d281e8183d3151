/*
 * Logs each privacy options result as an event whose name ends with the result code.
 */
package callbacks

import logging.Logger

/** Hears how the privacy options request ended, as the consent form's result code, and logs it. */
class ConsentFormCallback {
    fun onConsentFormDismissed(code: Int) = Logger.logEvent("privacy_options_result_$code")
}
