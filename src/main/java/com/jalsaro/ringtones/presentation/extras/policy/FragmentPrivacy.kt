/*
 * Shows the privacy policy text and runs the consent privacy-options flow when the button is
 * tapped. The handler gets the options manager and the consent info from ConsentHelper's component
 * for the hosting MainActivity, then picks one outcome. It can post a coded result to the
 * callback, retry the consent info request on the helper's executor, or show the stored form and
 * queue a reset of its reference. Every branch that does not show the form reports through a
 * CallbackRunnable posted to MainThread.handler.
 */
package com.jalsaro.ringtones.presentation.extras.policy

import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.util.Log
import base.BaseFragment
import callbacks.ConsentFormCallback
import clicks.setOnClick
import com.google.android.ump.ConsentInformation
import com.jalsaro.ringtones.databinding.FragmentPrivacyBinding
import com.jalsaro.ringtones.presentation.MainActivity
import consent.CallbackRunnable
import consent.ConsentForm
import consent.ConsentHelper
import consent.ConsentInfo
import consent.ConsentInfoManager
import consent.ConsentProvider
import consent.ConsentRunnable
import consent.MainThread
import consent.TaskExecutor
import consent.RetrySuccessListener
import consent.RetryFailureListener
import consent.ResetFormReference

class FragmentPrivacy : BaseFragment<FragmentPrivacyBinding>(FragmentPrivacyBindingInflater) {
    override fun setupViews() {
        // Assigning the flags replaces every flag on the text paint, so only the underline flag
        // remains set.
        binding.linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Lets the policy text scroll inside its own view.
        binding.policyText.movementMethod = ScrollingMovementMethod()

        binding.button.setOnClick {
            // If the host is not a MainActivity, the tap does nothing.
            val act = activity as? MainActivity ?: return@setOnClick
            val callback = ConsentFormCallback()
            val manager = (ConsentHelper.getComponent(act).optionsManagerProvider as ConsentProvider).get() as ConsentInfoManager
            MainThread.checkMainThread()
            val consentInfo = (ConsentHelper.getComponent(act).consentInfoProvider as ConsentProvider).get() as ConsentInfo?
            if (consentInfo == null) {
                MainThread.handler.post(CallbackRunnable(callback, 0))
                return@setOnClick
            }
            val notRequired = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
            val formPending = consentInfo.formLoader.pendingForm.get() != null
            // Without a pending form the callback gets an error and the consent info request is retried
            if (!formPending && consentInfo.privacyOptionsStatus() != notRequired) {
                MainThread.handler.post(CallbackRunnable(callback, 1))
                if (consentInfo.consentInfoUpdateHasBeenCalled()) {
                    // The retry starts only when the flag read under the lock is false, and the
                    // flag is set before the request is queued.
                    val retryInProgress = synchronized(consentInfo.lock) { consentInfo.retryRequestIsInProgress }
                    if (!retryInProgress) {
                        synchronized(consentInfo.lock) { consentInfo.retryRequestIsInProgress = true }
                        val requestParameters = consentInfo.requestParameters
                        val onSuccess = RetrySuccessListener(consentInfo, 13)
                        val onFailure = RetryFailureListener(consentInfo, 13)
                        val helper = consentInfo.helper
                        (helper.executor as TaskExecutor).execute(
                            ConsentRunnable(helper, act, requestParameters, onSuccess, onFailure, 0)
                        )
                        return@setOnClick
                    }
                }
                // Reached when no update has been called yet or a retry is already running; both
                // values are read again for the warning.
                val updateCalled = consentInfo.consentInfoUpdateHasBeenCalled()
                val retryInProgress = synchronized(consentInfo.lock) { consentInfo.retryRequestIsInProgress }
                Log.w(
                    "UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=$updateCalled" +
                        ", retryRequestIsInProgress=$retryInProgress"
                )
            } else if (consentInfo.privacyOptionsStatus() == notRequired) {
                // Reached whenever the status is NOT_REQUIRED, even if a form is pending.
                MainThread.handler.post(CallbackRunnable(callback, 2))
            } else {
                // Reached with a pending form and a status other than NOT_REQUIRED; the form shown
                // comes from the options manager's reference, not from the consent info's loader.
                val form = manager.formReference.get() as ConsentForm?
                if (form == null) {
                    MainThread.handler.post(CallbackRunnable(callback, 3))
                } else {
                    form.show(act, callback)
                    // The reset of the manager's form reference is queued on the manager's
                    // executor only after show has been called.
                    manager.executor.execute(ResetFormReference(manager, 7))
                }
            }
        }
    }
}
