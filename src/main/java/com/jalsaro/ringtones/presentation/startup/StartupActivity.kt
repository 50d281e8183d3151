/*
 * Starts FCM setup with the package name, then picks the splash fragment from the first-run flag
 * in PrayerPreferences' file. It leaves for MainActivity when that fragment calls openMain.
 */
package com.jalsaro.ringtones.presentation.startup

import android.content.Intent
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.ActivityStartupBinding
import com.jalsaro.ringtones.presentation.MainActivity
import com.jalsaro.ringtones.presentation.base.activities.BaseActivity
import com.landavo.sonicfcm.SonicFcmSetup
import di.PrayerDiComponent

/** Launcher: the first run shows FragmentStartupFT, later runs FragmentStartup; both lead to MainActivity. */
class StartupActivity : BaseActivity(ActivityStartupBinding::inflate) {

    override fun setupViews() {
        SonicFcmSetup.setupFCM(this, packageName)
        // After recreation the fragment manager restores the splash fragment, so a new one is
        // added only on first creation.
        if (supportFragmentManager.findFragmentById(R.id.startupContainer) == null) {
            val firstRunDone = PrayerDiComponent().prayerPreferences.sharedPreferences.getBoolean(FIRST_RUN_DONE, false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.startupContainer, if (firstRunDone) FragmentStartup() else FragmentStartupFT())
                .commit()
        }
    }

    fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish()
    }

    companion object {
        const val FIRST_RUN_DONE = "first_run_done"
    }
}
