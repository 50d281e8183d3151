/*
 * Robolectric tests of app startup. launch builds StartupActivity, notes which splash fragment it
 * shows, runs the clock until the activity finishes, then builds MainActivity from the intent it
 * started and reports the first nav destination. The first launch must show the first-run splash
 * and store the FIRST_RUN_DONE flag; a second launch in the same test reads that flag and shows
 * the usual splash. Both launches land on the home screen.
 */
package com.jalsaro.ringtones.presentation.startup

import android.content.Context
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * The same preferences file the startup activity writes its first-run flag to.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @After
    fun tearDown() = stopKoin()

    /**
     * Launches the app; both startup steps end at once here (no fetch source, no ad fill). Returns
     * the splash shown and the destination the activity it opened starts on.
     */
    private fun launch(): Pair<Class<*>, Int> {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // The splash is read right after setup, before the clock moves on.
        val splash = activity.supportFragmentManager.findFragmentById(R.id.startupContainer)!!.javaClass
        // Two seconds of main-looper time let the startup steps and the hand-over to MainActivity
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Finishing shows the startup activity handed over instead of staying on screen.
        assertTrue(activity.isFinishing)
        // Built from the intent StartupActivity actually started, so any extras it set reach
        // MainActivity too.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        return splash to main.findNavController(R.id.navHostFragment).currentDestination!!.id
    }

    @Test
    fun firstRunShowsTheFirstRunSplashThenTheHomeScreenAndLaterRunsTheUsualSplash() {
        assertEquals(FragmentStartupFT::class.java to R.id.home_screen, launch())
        assertTrue(preferences.getBoolean(StartupActivity.FIRST_RUN_DONE, false))

        assertEquals(FragmentStartup::class.java to R.id.home_screen, launch())
    }
}
