/* Stand-in for the consent SDK's step that follows showing the privacy options form (see consent/Consent.kt). */
package consent

class ResetFormReference(private val manager: ConsentInfoManager, private val kind: Int) : Runnable {
    override fun run() = manager.formReference.set(null)
}
