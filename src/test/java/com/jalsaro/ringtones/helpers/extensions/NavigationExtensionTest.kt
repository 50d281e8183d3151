/*
 * Checks the navigateTo fragment extension on a two-destination graph built in code. A
 * NavHostFragment is made the activity's primary navigation fragment, both destinations show the
 * empty Screen fragment, and each destination holds one action to the other. navigateTo is
 * expected to follow the directions only when the controller's current destination is the one
 * named in the call; otherwise it does nothing.
 */
package com.jalsaro.ringtones.helpers.extensions

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationExtensionTest {
    class Screen : Fragment()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun navigateToFollowsTheActionOnlyFromItsNamedDestination() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        /**
         * commitNow attaches the host immediately, so its navController exists on the next line;
         * being primary keeps the child manager's primary fragment pointing at the shown
         * destination.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        /**
         * Destinations come from the FragmentNavigator so that navigating to them creates Screen
         * fragments, with ids from the companion constants.
         */
        val first = fragments.createDestination().apply { id = FIRST; setClassName(Screen::class.java.name) }
        first.putAction(TO_SECOND, NavAction(SECOND))
        val second = fragments.createDestination().apply { id = SECOND; setClassName(Screen::class.java.name) }
        second.putAction(TO_FIRST, NavAction(FIRST))
        /**
         * Assigning the graph opens the start destination FIRST; the idle after it runs the
         * resulting fragment transaction.
         */
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(first)
            addDestination(second)
            setStartDestination(FIRST)
        }
        shadowOf(Looper.getMainLooper()).idle()

        /**
         * Read anew on each call, because navigating replaces the primary fragment.
         */
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        /**
         * The current destination is FIRST and the call names FIRST, so the TO_SECOND action is
         * followed.
         */
        screen().navigateTo(FIRST, ActionOnlyNavDirections(TO_SECOND))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SECOND, navController.currentDestination!!.id)

        // From the second screen, a call that names the first screen leaves things as they are.
        screen().navigateTo(FIRST, ActionOnlyNavDirections(TO_FIRST))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SECOND, navController.currentDestination!!.id)
    }

    private companion object {
        const val FIRST = 1
        const val SECOND = 2
        const val TO_SECOND = 10
        const val TO_FIRST = 20
    }
}
