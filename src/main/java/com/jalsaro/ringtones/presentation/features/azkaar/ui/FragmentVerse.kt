package com.jalsaro.ringtones.presentation.features.azkaar.ui

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.features.azkaar.adapters.AzkaarAdapter
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem
import com.jalsaro.ringtones.databinding.FragmentVerseBinding
import base.BaseFragment
import listeners.AzkaarClickListener
import navigation.FazailDetailsDirection

class FragmentVerse :
        BaseFragment<FragmentVerseBinding>(
                FragmentVerseBinding::inflate
        ), AzkaarClickListener {

    /**
     * Created lazily once per fragment, so a recreated view reuses the same adapter and listener.
     */
    private val adapter by lazy { AzkaarAdapter(this) }


    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        adapter.submitList(
                context?.let {
                    // Entries are paired by position across the five dua arrays; adding or
                    // removing an entry in one array shifts every later item out of line.
                    val l1 = it.resources.getStringArray(R.array.dua_titles)
                    val l2 = it.resources.getStringArray(R.array.dua_list)
                    val l3 = it.resources.getStringArray(R.array.dua_transliterations)
                    val l4 = it.resources.getStringArray(R.array.dua_translations)
                    val l5 = it.resources.getStringArray(R.array.dua_references)


                    // Only as many items as the shortest array holds
                    (0 until minOf(l1.size, l2.size, l3.size, l4.size, l5.size)).map { index ->
                        AzkaarItem(
                                index + 1,
                                l1[index],
                                l2[index],
                                l3[index],
                                l4[index],
                                l5[index]
                        )
                    }
                } ?: emptyList()



        )
    }

    override fun onItemClick(item: AzkaarItem) {
        navigateTo(R.id.fragmentHadith, FazailDetailsDirection(item))
    }
}
