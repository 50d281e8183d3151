/*
 * Runs the app's cold start under Robolectric and prints what happens instead of asserting.
 * StartupActivity is created, and the main looper is advanced fourteen seconds of virtual time so
 * the startup's timed work can finish. The intent it started is then fed to a new MainActivity,
 * whose current navigation destination and action bar title are printed.
 */
package com.jalsaro.ringtones

import android.os.Looper
import androidx.navigation.findNavController
import com.jalsaro.ringtones.presentation.MainActivity
import com.jalsaro.ringtones.presentation.startup.StartupActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches StartupActivity under Robolectric (the host), lets the
 * startup run until it opens MainActivity, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // These 14 seconds are shadow clock time, so the test doesn't wait them out; if startup
        // needs longer, nextStartedActivity is null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        val next = shadowOf(startup).nextStartedActivity
        println("Startup opened ${next.component!!.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val destination = main.findNavController(R.id.navHostFragment).currentDestination!!
        println("First screen: ${main.resources.getResourceEntryName(destination.id)}, title \"${main.supportActionBar?.title}\"")
    }
}
