package com.jalsaro.ringtones.presentation.features.azkaar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalsaro.ringtones.R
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

@RunWith(RobolectricTestRunner::class)
class AzkaarListsTest {
    @After
    fun tearDown() = stopKoin()

    private fun titles(page: Fragment): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (list.adapter as AzkaarAdapter).currentList.map { (it as AzkaarItem).title }
    }

    @Test
    fun eachTabListsItsArray() {
        for ((destination, tabs) in listOf(
            R.id.fragmentAzkaar to listOf(FragmentDua::class.java to R.array.dua_titles, FragmentDhikr::class.java to R.array.dhikr_titles),
            R.id.fragmentHadith to listOf(FragmentHadith::class.java to R.array.azkaar_titles, FragmentVerse::class.java to R.array.dua_titles)
        )) {
            val screen = openScreen(destination)
            val pages = screen.fragment.childFragmentManager.fragments
            for ((page, array) in tabs) {
                assertEquals(screen.activity.resources.getStringArray(array).toList(), titles(pages.single { page.isInstance(it) }))
            }
        }
    }
}
