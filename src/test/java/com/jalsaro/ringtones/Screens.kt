package com.jalsaro.ringtones

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A screen of the app's navigation graph, opened in an activity. */
class Screen(val activity: AppCompatActivity, val navController: NavController) {
    val fragment: Fragment
        get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Clicks a view and lets the main thread run; a pause first keeps safe-click listeners from skipping it. */
    fun click(view: View) {
        idle(Duration.ofSeconds(1))
        view.performClick()
        settle()
    }

    /** Runs the main thread until work handed to background threads (list diffing, say) has come back. */
    fun settle() = repeat(20) {
        Thread.sleep(5)
        idle()
    }

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)
}

/** Opens [destination] of the app's navigation graph with [args]. */
fun openScreen(destination: Int, args: Bundle? = null): Screen {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(destination) }
    host.navController.setGraph(graph, args)
    shadowOf(Looper.getMainLooper()).idle()
    return Screen(activity, host.navController)
}
