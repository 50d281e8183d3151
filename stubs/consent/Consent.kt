/*
 * Stand-in for the consent SDK's privacy-options flow (no consent service here). No consent
 * information is ever gathered, so the consent-information provider yields none and asking for the
 * privacy options form answers code 0 through the callback.
 */
package consent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import callbacks.ConsentFormCallback
import com.google.android.ump.ConsentInformation
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

object ConsentHelper {
    @JvmStatic
    fun getComponent(activity: Activity) = ConsentComponent()
}

class ConsentComponent {
    val optionsManagerProvider: Any = ConsentProvider { ConsentInfoManager() }
    val consentInfoProvider: Any = ConsentProvider { null }
}

fun interface ConsentProvider {
    fun get(): Any?
}

object MainThread {
    val handler = Handler(Looper.getMainLooper())

    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}

/** Hands a result code to the form callback. */
class CallbackRunnable(private val callback: ConsentFormCallback, private val code: Int) : Runnable {
    override fun run() = callback.onConsentFormDismissed(code)
}

class ConsentForm {
    /**
     * Calls back at once with code 0 and shows nothing, whereas the consent SDK's form is
     * displayed and reports only once the user dismisses it.
     */
    fun show(activity: Activity, callback: ConsentFormCallback) = callback.onConsentFormDismissed(0)
}

class ConsentInfoManager {
    val formReference = AtomicReference<ConsentForm?>(null)
    val executor: Executor = TaskExecutor()
}

class FormLoader {
    val pendingForm = AtomicReference<ConsentForm?>(null)
}

class TaskExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

class ConsentRequestHelper {
    val executor: Any = TaskExecutor()
}

class ConsentInfo {
    val formLoader = FormLoader()
    val lock = Any()
    var retryRequestIsInProgress = false
    val requestParameters: Any? = null
    val helper = ConsentRequestHelper()

    /**
     * Fixed at NOT_REQUIRED here, whereas the consent SDK derives this status from the consent
     * information it has requested.
     */
    fun privacyOptionsStatus() = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun consentInfoUpdateHasBeenCalled() = false
}

/** A consent-information request: with no consent service it ends at once in onFailure. */
class ConsentRunnable(
    private val helper: ConsentRequestHelper,
    private val activity: Activity,
    private val requestParameters: Any?,
    private val onSuccess: Runnable,
    private val onFailure: Runnable,
    private val kind: Int
) : Runnable {
    override fun run() = onFailure.run()
}
