/*
 * Checks the azkaar screens through openScreen. Each tabbed screen's pages must list the titles of
 * their string arrays. Tapping a first row must open the matching details destination showing that
 * item's title and arabic text. The share menu item on either details screen must start a chooser
 * whose text joins the item's fields and the store link. Pages are found by class among the tab
 * screen's child fragments, and their contents are read from AzkaarAdapter's currentList.
 */
package com.jalsaro.ringtones.presentation.features.azkaar

import android.content.Intent
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.Screen
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.features.azkaar.adapters.AzkaarAdapter
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentDhikr
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentDua
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentHadith
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentVerse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class AzkaarListsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * requireView throws if the page has no view yet, so pages must be created before they are
     * read.
     */
    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * currentList is the list the adapter last submitted; each entry is cast to AzkaarItem so
     * title and arabic can be read.
     */
    private fun items(page: Fragment) = (list(page).adapter as AzkaarAdapter).currentList.map { it as AzkaarItem }

    /** Opens [destination] and taps the first row of its page of class [page]; returns the screen and that row's item. */
    private fun tapFirst(destination: Int, page: Class<*>): Pair<Screen, AzkaarItem> {
        val screen = openScreen(destination)
        // single throws unless exactly one child fragment is of the page class.
        val fragment = screen.fragment.childFragmentManager.fragments.single { page.isInstance(it) }
        // The item is read before the click, since navigating replaces the screen's fragment.
        val item = items(fragment).first()
        screen.click(screen.row(list(fragment), 0))
        return screen to item
    }

    @Test
    fun eachTabListsItsArrayAndATapOpensItsDetails() {
        // Per destination, each page class is paired with the string array it must list;
        // FragmentVerse is expected to show dua_titles, the same array as FragmentDua.
        for ((destination, tabs) in listOf(
            R.id.fragmentAzkaar to listOf(FragmentDua::class.java to R.array.dua_titles, FragmentDhikr::class.java to R.array.dhikr_titles),
            R.id.fragmentHadith to listOf(FragmentHadith::class.java to R.array.azkaar_titles, FragmentVerse::class.java to R.array.dua_titles)
        )) {
            val screen = openScreen(destination)
            val pages = screen.fragment.childFragmentManager.fragments
            for ((page, array) in tabs) {
                val titles = items(pages.single { page.isInstance(it) }).map { it.title }
                assertEquals(screen.activity.resources.getStringArray(array).toList(), titles)
            }
        }
        // Destructured in component order: the destination opened first, the page class, the
        // expected details destination, and the two TextView ids that must show title and arabic
        // in that order.
        for ((destination, page, details, shownIds) in listOf(
            Details(R.id.fragmentAzkaar, FragmentDua::class.java, R.id.dest_fazail_details, listOf(R.id.title, R.id.subtitle)),
            Details(R.id.fragmentHadith, FragmentHadith::class.java, R.id.fazailDetailsFragment, listOf(R.id.tvTitle, R.id.tvArabic))
        )) {
            val (screen, item) = tapFirst(destination, page)
            assertEquals(details, screen.navController.currentDestination!!.id)
            // screen.fragment is read again after the click, so it is now the details page.
            val shown = shownIds.map { screen.fragment.requireView().findViewById<TextView>(it).text.toString() }
            assertEquals(listOf(item.title, item.arabic), shown)
        }
    }

    @Test
    fun bothDetailsScreensShareTheItemWithTheStoreLink() {
        for ((destination, page) in listOf(R.id.fragmentAzkaar to FragmentDua::class.java, R.id.fragmentHadith to FragmentHadith::class.java)) {
            val (screen, item) = tapFirst(destination, page)
            // The share item is delivered through the options panel as a tap would be, so the
            // details screen's menu handling runs.
            screen.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.itemShare))
            val chooser = shadowOf(screen.activity).nextStartedActivity
            // The started intent is a chooser wrapping the share intent in EXTRA_INTENT; its
            // EXTRA_TEXT holds the shared text.
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
            val parts = listOf(item.title, item.arabic, item.transliteration, item.translation, item.reference)
            // Expected text: title, arabic, transliteration, translation, reference and the store
            // link, in that order, separated by blank lines.
            assertEquals((parts + "https://play.google.com/store/apps/details?id=com.jalsaro.ringtones").joinToString("\n\n"), shared)
        }
    }

    /**
     * One row of the details table used in the test above; list holds the destination opened
     * first.
     */
    private data class Details(val list: Int, val page: Class<*>, val details: Int, val shownIds: List<Int>)
}
