/* Stand-in for the consent SDK's success listener of a consent-information retry (see consent/Consent.kt). */
package consent

class RetrySuccessListener(private val consentInfo: ConsentInfo, private val kind: Int) : Runnable {
    override fun run() = synchronized(consentInfo.lock) { consentInfo.retryRequestIsInProgress = false }
}
