/*
 * Feeds a ViewPager two tabs and chooses their fragments and titles by type. Fragments, once made,
 * stay with the fragment manager, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages
 * below the resumed state.
 */
package pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentDhikr
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentDua
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentHadith
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentVerse

/** Two tabs: type 0 duas and dhikr (the azkaar screen), type 1 hadith and verses (the fazail screen). */
class AzkaarPagerAdapter(private val context: Context, fragmentManager: FragmentManager, private val type: Int) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Any type other than 0 gets the hadith and verse pages; for example, type 1 at position 1
     * gives FragmentVerse. The adapter calls this only when no fragment exists yet for a position,
     * so it returns a new one each time.
     */
    override fun getItem(position: Int): Fragment = when {
        type == 0 && position == 0 -> FragmentDua()
        type == 0 -> FragmentDhikr()
        position == 0 -> FragmentHadith()
        else -> FragmentVerse()
    }

    /**
     * The title array is indexed by position, so each array needs at least two entries.
     */
    override fun getPageTitle(position: Int): CharSequence = context.resources.getStringArray(
        if (type == 0) R.array.azkaar_tabs else R.array.fazail_tabs
    )[position]
}
