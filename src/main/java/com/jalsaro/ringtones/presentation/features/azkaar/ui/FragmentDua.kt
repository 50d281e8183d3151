/*
 * Lists dua entries in an AzkaarAdapter and opens the details screen for a clicked entry.
 * setupViews zips four parallel string resource arrays into items, and the adapter reports clicks
 * back to this fragment through onItemClick.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentDuaBinding
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.features.azkaar.adapters.AzkaarAdapter
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem
import base.BaseFragment
import listeners.AzkaarClickListener
import navigation.AzkaarDetailsDirections

class FragmentDua : BaseFragment<FragmentDuaBinding>(FragmentDuaBinding::inflate), AzkaarClickListener {

    /**
     * Built lazily with this fragment as its listener, and the same instance is reused whenever
     * setupViews runs again.
     */
    private val adapterLazy = lazy { AzkaarAdapter(this) }
    private val adapterAzkaar by adapterLazy

    override fun setupViews() {
        binding.recyclerView.adapter = adapterAzkaar
        val ctx = context
        // If the fragment has no context, the list shown is empty.
        val items: List<AzkaarItem> = if (ctx != null) {
            val titles = ctx.resources.getStringArray(R.array.dua_titles)
            val subtitles = ctx.resources.getStringArray(R.array.dua_subtitles)
            val bodies = ctx.resources.getStringArray(R.array.dua_bodies)
            val footers = ctx.resources.getStringArray(R.array.dua_footers)
            // Only as many items as the shortest array provides
            val count = minOf(titles.size, subtitles.size, bodies.size, footers.size)
            val list = ArrayList<AzkaarItem>(count)
            // For example, with sizes 5, 6, 6 and 6, five items with ids 1 to 5 are built.
            for (index in 0 until count) {
                // The reference is left empty, which makes the details screen hide its note label
                // and text.
                list.add(AzkaarItem(index + 1, titles[index], subtitles[index], bodies[index], footers[index], ""))
            }
            list
        } else {
            emptyList()
        }
        adapterAzkaar.submitList(items)
    }

    override fun onItemClick(item: AzkaarItem) {
        // The clicked item goes into the directions as the argument for the details fragment.
        navigateTo(R.id.fragmentAzkaar, AzkaarDetailsDirections(item))
    }

}
