/*
 * Sets the flag that StartupActivity reads before calling the shared moveNext, so the mark is in
 * memory before MainActivity starts.
 */
package com.jalsaro.ringtones.presentation.startup

import di.PrayerDiComponent

/** The first run's splash: moving on stores the first-run mark, so later runs show FragmentStartup. */
class FragmentStartupFT : FragmentStartup(1) {
    override fun moveNext() {
        PrayerDiComponent().prayerPreferences.sharedPreferences.edit().putBoolean(StartupActivity.FIRST_RUN_DONE, true).apply()
        super.moveNext()
    }
}
