/*
 * Checks that tapping the hadith books entry on the explore screen moves the nav controller to the
 * hadith destination.
 */
package com.jalsaro.ringtones.presentation.main.explore

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentExploreTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anEntryOpensTheHadithTabs() {
        val screen = openScreen(R.id.fragmentExplore)
        screen.click((screen.fragment as FragmentExplore).binding.tvHadithBooks)
        assertEquals(R.id.fragmentHadith, screen.navController.currentDestination!!.id)
    }
}
