/*
 * Shows one item passed in through navigation arguments, filling the title, Arabic text,
 * transliteration and translation views, and adds a menu provider while the view exists.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import android.view.View
import androidx.navigation.fragment.navArgs
import app.dispatch.FragmentMenuProvider
import com.jalsaro.ringtones.databinding.FragmentAzkaarDetailsBinding
import base.BaseFragment
import logging.Logger
import navigation.FazailDetailsArgs

class FragmentAzkaarDetails : BaseFragment<FragmentAzkaarDetailsBinding>(FragmentAzkaarDetailsBinding::inflate) {
    /**
     * The arguments are parsed from the fragment's arguments on first access and then reused.
     */
    private val navArgsLazy by navArgs<FazailDetailsArgs>()
    val args get() = navArgsLazy

    override fun setupViews() {
        val item = args.item
        binding.title.text = item.title
        binding.subtitle.text = item.arabic
        binding.body.text = item.transliteration
        binding.footer.text = item.translation
        // With an empty reference, both the note label and its text are hidden; otherwise the
        // label stays as laid out and only the text is set.
        if (item.reference.isEmpty()) {
            binding.noteLabel.visibility = View.GONE
            binding.note.visibility = View.GONE
        } else {
            binding.note.text = item.reference
        }
        // Tied to the view lifecycle, so the provider is removed when the view is destroyed;
        // nothing is added while no activity is attached.
        activity?.addMenuProvider(FragmentMenuProvider (this, 5), viewLifecycleOwner)
        Logger.logEvent("dua_details_screen")
    }

}
