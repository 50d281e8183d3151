/*
 * Robolectric tests of the ringtone list screen. One test checks that the list holds all 144
 * ringtones once loading ends and that the play icons keep only one ringtone playing, by reading
 * both the fragment's MediaPlayer and each item's isPlaying flag. The other checks that the
 * settings menu item navigates to the language screen.
 */
package com.jalsaro.ringtones.presentation.main.ringtones

import android.view.View
import android.view.Window
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones
import com.jalsaro.ringtones.registerRingtones
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class FragmentRingtonesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theListHoldsEveryRingtoneAndItsIconPlaysOneAtATime() {
        registerRingtones()
        val screen = openScreen(R.id.home_screen)
        val fragment = screen.fragment as FragmentRingtones
        val list = fragment.binding.recyclerView
        // A hidden progress bar shows loading has finished, so the 144 rows are the full list.
        assertEquals(144, list.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
        // Reads the adapter's current list on each call, so it reflects the isPlaying flags after
        // every click.
        fun item(position: Int) = fragment.ringtoneAdapterItems()[position]
        fun icon(position: Int) = screen.row(list, position).findViewById<View>(R.id.ivToneStartStop)

        screen.click(icon(0))
        val first = fragment.mediaPlayer!!
        assertTrue(first.isPlaying && item(0).isPlaying)
        // A second tap on the same icon stops that same player and clears the row's flag.
        screen.click(icon(0))
        assertFalse(first.isPlaying || item(0).isPlaying)

        screen.click(icon(0))
        // Starting another row clears the first row's flag, and the fragment's current player
        // plays the new row.
        screen.click(icon(1))
        assertFalse(item(0).isPlaying)
        assertTrue(item(1).isPlaying && fragment.mediaPlayer!!.isPlaying)
    }

    @Test
    fun theMenuOpensTheLanguageScreen() {
        val screen = openScreen(R.id.home_screen)
        // The menu selection is handed straight to the activity with the settings item's id, so no
        // options menu has to be inflated or opened.
        screen.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.itemSettings))
        screen.settle()
        assertEquals(R.id.fragmentLanguage, screen.navController.currentDestination!!.id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun FragmentRingtones.ringtoneAdapterItems() = binding.recyclerView.adapter.let { it as androidx.recyclerview.widget.ListAdapter<Any, *> }.currentList as List<RingtoneItem>
}
