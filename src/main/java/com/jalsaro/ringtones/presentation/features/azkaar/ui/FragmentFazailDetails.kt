/*
 * Shows one azkaar entry from the navigation arguments, copying its title, Arabic text,
 * transliteration and translation into the views and showing the reference only when it has text.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import android.view.View
import androidx.navigation.fragment.navArgs
import app.dispatch.FragmentMenuProvider
import com.jalsaro.ringtones.databinding.FragmentFazailDetailsBinding
import base.BaseFragment
import logging.Logger
import navigation.FazailDetailsArgs

class FragmentFazailDetails :
        BaseFragment<FragmentFazailDetailsBinding>(
                FragmentFazailDetailsBinding::inflate
        ) {

    /**
     * Read from the fragment's arguments on first access, which happens in setupViews.
     */
    val args: FazailDetailsArgs by navArgs()



    override fun setupViews() {
        binding.tvTitle.text = args.azkaar.title
        binding.tvArabic.text = args.azkaar.arabic
        binding.tvTranslit.text = args.azkaar.transliteration
        binding.tvTranslation.text = args.azkaar.translation
        // An empty reference hides both tvRef and tvReference, so no label is left showing without
        // text.
        if (args.azkaar.reference.isEmpty()) {
            binding.tvRef.visibility = View.GONE
            binding.tvReference.visibility = View.GONE
        } else {
            binding.tvReference.text = args.azkaar.reference
        }

        // Bound to viewLifecycleOwner, so the menu provider is removed when this fragment's view
        // is destroyed.
        activity?.addMenuProvider(FragmentMenuProvider(this, 6), viewLifecycleOwner)

        Logger.logEvent("dua_details_screen")
    }
}
