/* Stand-in for the consent SDK's failure listener of a consent-information retry (see consent/Consent.kt). */
package consent

class RetryFailureListener(private val consentInfo: ConsentInfo, private val kind: Int) : Runnable {
    override fun run() = synchronized(consentInfo.lock) { consentInfo.retryRequestIsInProgress = false }
}
