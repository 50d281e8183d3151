/*
 * Runs the splash screen's two startup steps in sequence and records their completion in flags
 * that a polling Runnable reads on the main thread. The ad load starts only inside the Remote
 * Config callback, so secondStepDone never turns true before firstStepDone. The counter, flags and
 * handler are public fields shared with StartupRunnable.
 */
package com.jalsaro.ringtones.presentation.startup

import android.os.Handler
import android.os.Looper
import base.BaseFragment
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.ads.natives.NativeAdLoader
import com.jalsaro.ringtones.databinding.FragmentStartupBinding
import config.AdsRemoteConfig
import di.PrayerDiComponent

/**
 * Splash screen. Its two startup steps are the Remote Config check and then the native ad's load (or
 * failure). StartupRunnable polls it once a second until both are done, or 12 tries have passed,
 * then calls moveNext. [type] is the StartupRunnable type that casts back to it.
 */
open class FragmentStartup(type: Int = 0) : BaseFragment<FragmentStartupBinding>(FragmentStartupBinding::inflate) {
    @JvmField var attempts = 0
    @JvmField var firstStepDone = false
    @JvmField var secondStepDone = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val checkRunnable = StartupRunnable(this, type)

    override fun setupViews() {
        val diComponent = PrayerDiComponent()
        diComponent.remoteConfiguration.checkRemoteConfig {
            firstStepDone = true
            NativeAdLoader.loadNativeAd(
                activity, getString(R.string.native_ad_id), AdsRemoteConfig.nativeLanguage, false,
                diComponent.internetManager.isConnected()
            ) { secondStepDone = true }
        }
        // The first check is posted one second after setup, however far the steps have got.
        handler.postDelayed(checkRunnable, 1000L)
    }

    open fun moveNext() {
        (activity as? StartupActivity)?.openMain()
    }

    override fun onDestroyView() {
        // Removing the pending check stops moveNext from running after the view is gone.
        handler.removeCallbacks(checkRunnable)
        super.onDestroyView()
    }
}
