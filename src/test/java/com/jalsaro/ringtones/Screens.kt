/*
 * Helpers that drive the app's screens under Robolectric. openScreen starts MainActivity,
 * navigates to a destination unless it is already current, and settles. The returned Screen then
 * clicks views, scrolls rows into view and runs the paused main looper, so handlers, fragment
 * transactions and results posted from other threads get processed. registerRingtones gives
 * ShadowMediaPlayer an entry for each ringtone source, so players built from those URIs can
 * prepare.
 */
package com.jalsaro.ringtones

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalsaro.ringtones.presentation.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A screen of the app's navigation graph, opened in an activity. */
class Screen(val activity: AppCompatActivity, val navController: NavController) {
    /**
     * The activity's primary navigation fragment is the nav host, and the host's own primary
     * navigation fragment is the page now shown; either !! throws if that fragment doesn't exist
     * yet.
     */
    val fragment: Fragment
        get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Clicks a view and lets the main thread run; a pause first keeps safe-click listeners from skipping it. */
    fun click(view: View) {
        // Advancing the paused looper's clock by one second also runs anything posted with a delay
        // of up to a second.
        idle(Duration.ofSeconds(1))
        view.performClick()
        settle()
    }

    /** Runs the main thread until work handed to background threads (list diffing, say) has come back. */
    fun settle() = repeat(20) {
        // Sleeping gives background threads time to post to the main looper, and idle then runs
        // what they posted; 20 rounds of 5 ms make about 100 ms per settle, and a result arriving
        // later is missed here.
        Thread.sleep(5)
        idle()
    }

    /** Settles until [done] holds, for background work that outlasts one settle (a year of fasting times, say). */
    fun settleUntil(done: () -> Boolean) = repeat(100) { if (!done()) settle() }

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Scrolling only requests a layout; idling runs it so a view holder exists for the
        // position, without which the !! below throws.
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * On the paused main looper, idleFor moves the shadow clock forward by duration and runs every
     * task due by then; ZERO runs only tasks already due.
     */
    fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)
}

/** Starts MainActivity and opens [destination] of its navigation graph with [args], as the app does. */
fun openScreen(destination: Int, args: Bundle? = null): Screen {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navController = activity.findNavController(R.id.navHostFragment)
    // When the destination is already shown, for example as the graph's start, navigating again
    // would by default stack a second copy of it.
    if (navController.currentDestination?.id != destination) navController.navigate(destination, args)
    // Settling before returning lets the first page's views and list data appear before a test
    // reads them.
    return Screen(activity, navController).apply { settle() }
}

/** Lets MediaPlayer open every ringtone, as [durationMs] of audio (the host decodes none). */
fun registerRingtones(durationMs: Int = 30_000) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // R.string fields are static, so getInt(null) reads each id; each id becomes an
    // android.resource URI of this package.
    for (id in R.string::class.java.fields.map { it.getInt(null) }) {
        // In MediaInfo the second argument, 0, is the preparation delay, so a player opened on a
        // matching URI prepares at once with durationMs of audio instead of failing on an unknown
        // source.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${context.packageName}/$id"), ShadowMediaPlayer.MediaInfo(durationMs, 0)
        )
    }
}
