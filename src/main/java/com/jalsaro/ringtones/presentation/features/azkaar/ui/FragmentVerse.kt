/*
 * Lists dua entries built from five parallel dua string-array resources, using the same adapter
 * and item type as the hadith list. setupViews attaches the adapter to the RecyclerView and fills
 * it. The fragment is also the adapter's click listener, so taps arrive in onItemClick.
 */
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
     * Created on first access, with this fragment passed in as the click callback.
     */
    private val adapter by lazy { AzkaarAdapter(this) }


    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // With no attached context the list is empty. Otherwise entry i takes the i-th element of
        // each dua array, so all five arrays must keep the same order.
        adapter.submitList(
                context?.let {
                    val titles = it.resources.getStringArray(R.array.dua_titles)
                    val arabicTexts = it.resources.getStringArray(R.array.dua_list)
                    val transliterations = it.resources.getStringArray(R.array.dua_transliterations)
                    val translations = it.resources.getStringArray(R.array.dua_translations)
                    // Each AzkaarItem gets index + 1 as its first value, so the first dua becomes
                    // item 1.
                    val references = it.resources.getStringArray(R.array.dua_references)


                    // Only as many items as the shortest array holds
                    (0 until minOf(titles.size, arabicTexts.size, transliterations.size, translations.size, references.size)).map { index ->
                        AzkaarItem(
                                index + 1,
                                titles[index],
                                arabicTexts[index],
                                transliterations[index],
                                translations[index],
                                references[index]
                        )
                    }
                } ?: emptyList()



        )
    }

    override fun onItemClick(item: AzkaarItem) {
        // Wraps the tapped item in FazailDetailsDirection and hands it to navigateTo.
        navigateTo(R.id.fragmentHadith, FazailDetailsDirection(item))
    }
}
