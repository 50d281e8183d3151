/*
 * Opens the home screen and triggers every drawer menu entry in menu order, settling after each
 * one. After each entry the action bar must show that entry's title, and the destinations reached
 * must match the expected list in the same order. The activity's binding is cast to
 * ActivityMainBinding to reach the navigation view.
 */
package com.jalsaro.ringtones.presentation

import androidx.core.view.forEach
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.ActivityMainBinding
import com.jalsaro.ringtones.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyDrawerEntryOpensItsScreenUnderItsTitle() {
        val screen = openScreen(R.id.home_screen)
        val drawer = (screen.activity as MainActivity).binding as ActivityMainBinding
        val opened = mutableListOf<Int>()
        // performIdentifierAction with flags 0 runs an entry's action as a tap would, so the
        // activity's own selection handling runs.
        drawer.navigationView.menu.forEach { entry ->
            drawer.navigationView.menu.performIdentifierAction(entry.itemId, 0)
            screen.settle()
            assertEquals(entry.title, screen.activity.supportActionBar!!.title)
            opened += screen.navController.currentDestination!!.id
        }
        assertEquals(
            listOf(
                R.id.home_screen, R.id.fragmentExplore, R.id.fragmentAzkaar, R.id.fragmentRamadan, R.id.fragmentRamadanCalendar,
                R.id.navigation_setting, R.id.fragmentTasbih, R.id.fragmentLanguage, R.id.fragmentPrivacy
            ),
            opened
        )
    }
}
