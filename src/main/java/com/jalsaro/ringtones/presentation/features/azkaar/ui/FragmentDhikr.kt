/*
 * Lists dhikr entries in an AzkaarAdapter and opens the details screen for a clicked entry. The
 * entries are built from four parallel string resource arrays in setupViews, and the adapter calls
 * back into this fragment through onItemClick.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentDhikrBinding
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.features.azkaar.adapters.AzkaarAdapter
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem
import base.BaseFragment
import listeners.AzkaarClickListener
import navigation.AzkaarDetailsDirections

class FragmentDhikr : BaseFragment<FragmentDhikrBinding>(FragmentDhikrBinding::inflate), AzkaarClickListener {

    /**
     * Created on first use with this fragment as the click listener, then kept for the fragment's
     * lifetime.
     */
    private val adapterLazy = lazy { AzkaarAdapter(this) }
    private val adapterAzkaar by adapterLazy

    override fun setupViews() {
        binding.recyclerView.adapter = adapterAzkaar
        val ctx = context
        // Without an attached context, an empty list is submitted.
        val items: List<AzkaarItem> = if (ctx != null) {
            val titles = ctx.resources.getStringArray(R.array.dhikr_titles)
            val subtitles = ctx.resources.getStringArray(R.array.dhikr_subtitles)
            val bodies = ctx.resources.getStringArray(R.array.dhikr_bodies)
            val footers = ctx.resources.getStringArray(R.array.dhikr_footers)
            // Only as many items as the shortest array provides
            val count = minOf(titles.size, subtitles.size, bodies.size, footers.size)
            val list = ArrayList<AzkaarItem>(count)
            // For example, with array sizes 10, 10, 9 and 10, entries 0 to 8 are built and the
            // tenth title is dropped.
            for (index in 0 until count) {
                // Ids start at 1. The reference is always empty, so the details screen hides its
                // note section.
                list.add(AzkaarItem(index + 1, titles[index], subtitles[index], bodies[index], footers[index], ""))
            }
            list
        } else {
            emptyList()
        }
        adapterAzkaar.submitList(items)
    }

    override fun onItemClick(item: AzkaarItem) {
        // The clicked item is carried in the directions and becomes the argument the details
        // fragment reads.
        navigateTo(R.id.fragmentAzkaar, AzkaarDetailsDirections(item))
    }

}
