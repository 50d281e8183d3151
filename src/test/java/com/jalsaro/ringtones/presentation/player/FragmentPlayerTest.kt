/*
 * Robolectric tests of the ringtone player screen, reached from a list row or opened directly with
 * a ringtone passed under "item". The list is taken from the ringtones view model once the home
 * screen has loaded it. The tests cover the title and seek bar after a row tap, next and previous
 * wrapping around the list, what plays when a ringtone completes under repeat, shuffle or neither,
 * and setting the current ringtone as the call sound from the menu. The completion checks compare
 * viewModel.currentIndex with the title shown, so they rely on this view model being the one the
 * player updates.
 */
package com.jalsaro.ringtones.presentation.player

import android.app.AppOpsManager
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.Screen
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones
import com.jalsaro.ringtones.registerRingtones
import di.PrayerDiComponent
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import sharing.ShareUtils

@RunWith(RobolectricTestRunner::class)
class FragmentPlayerTest {
    private val viewModel get() = PrayerDiComponent().ringtonesViewModel

    @Before
    fun setUp() = registerRingtones()

    @After
    fun tearDown() = stopKoin()

    /** The list's ringtones, once the home screen has them. */
    private fun ringtones(home: Screen): List<RingtoneItem> {
        home.settle()
        // The list is ready only after settle; if progress still holds no list here, !! fails the
        // test.
        return viewModel.progress.value!!
    }

    private fun openPlayer(item: RingtoneItem) = openScreen(R.id.ringtone_details_screen, bundleOf("item" to item))

    private val Screen.player get() = fragment as FragmentPlayer

    private val Screen.title get() = player.binding.titleText.text.toString()

    @Test
    fun aRowTapOpensThePlayerOnThatRingtoneAndTheTickMovesTheBar() {
        val home = openScreen(R.id.home_screen)
        val third = ringtones(home)[2]
        home.click(home.row((home.fragment as FragmentRingtones).binding.recyclerView, 2))

        assertEquals(R.id.ringtone_details_screen, home.navController.currentDestination!!.id)
        val player = home.player
        assertEquals(third.title, player.binding.titleText.text.toString())
        // The third ringtone's file name is shown beside its title.
        assertEquals("allah_allah_naat.wav", player.binding.nameText.text.toString())
        home.idle(Duration.ofSeconds(3))
        // Three seconds of clock must move the bar at least two steps. The "0:0" prefix then
        // matches only while the progress stays below 10, for example "0:03".
        assertTrue(player.binding.seekBar.progress >= 2)
        assertEquals("0:0${player.binding.seekBar.progress}", player.binding.currentTime.text.toString())
    }

    @Test
    fun nextAndPreviousWrapAroundTheList() {
        val items = ringtones(openScreen(R.id.home_screen))
        val screen = openPlayer(items.last())
        // From the last ringtone, next wraps to the first, and previous from there wraps back to
        // the last.
        screen.click(screen.player.binding.nextButton)
        assertEquals(items.first().title, screen.title)
        screen.click(screen.player.binding.previousButton)
        assertEquals(items.last().title, screen.title)
    }

    @Test
    fun onCompletionRepeatReplaysShufflePicksAnyAndOtherwiseTheNextPlays() {
        val items = ringtones(openScreen(R.id.home_screen))
        val screen = openPlayer(items[5])
        val buttons = screen.player.binding
        fun complete() {
            // Ends playback through the shadow MediaPlayer's completion listener; settle lets the
            // screen finish reacting before the checks.
            shadowOf(screen.player.mediaPlayer).invokeCompletionListener()
            screen.settle()
        }

        val before = screen.player.mediaPlayer
        // With repeat on, completion replays the same ringtone through a new MediaPlayer instance
        // that is playing.
        screen.click(buttons.repeatButton)
        complete()
        assertEquals(items[5].title, screen.title)
        assertNotSame(before, screen.player.mediaPlayer)
        assertTrue(screen.player.mediaPlayer!!.isPlaying)

        // The second click on repeat turns it off before shuffle is turned on. With shuffle on,
        // the index may be any valid one, so only its range and the title that matches it are
        // checked.
        screen.click(buttons.repeatButton)
        screen.click(buttons.shuffleButton)
        complete()
        assertTrue(viewModel.currentIndex in items.indices)
        assertEquals(items[viewModel.currentIndex].title, screen.title)

        screen.click(buttons.shuffleButton)
        val index = viewModel.currentIndex
        complete()
        // With both off the next ringtone plays, wrapping at the end: with 144 items, index 143
        // gives (143 + 1) % 144 = 0.
        assertEquals(items[(index + 1) % items.size].title, screen.title)
    }

    @Test
    fun theMenusSetupDialogSetsTheCurrentRingtoneAsTheCallSound() {
        val items = ringtones(openScreen(R.id.home_screen))
        val screen = openPlayer(items[7])
        val context = screen.activity
        // Allowing the WRITE_SETTINGS app op lets the app change the system ringtone.
        context.getSystemService(AppOpsManager::class.java).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        context.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.itemSetRingtone))
        // Chooses the call option in the dialog the menu item opened.
        screen.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetCall))

        val file = File(ShareUtils.getDownloadDir(context), "${items[7].title}.mp3")
        // The call ringtone must point at a file named after the ringtone's title with ".mp3" in
        // the share download directory.
        assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
    }
}
