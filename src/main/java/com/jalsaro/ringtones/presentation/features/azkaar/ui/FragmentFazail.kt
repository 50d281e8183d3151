/*
 * Builds the same tabbed pager as the other pager screen, but passes 1 as the adapter's third
 * argument. It links the tabs to the pager and logs the "dua_screen" event.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import com.jalsaro.ringtones.databinding.FragmentFazailBinding
import base.BaseFragment
import pager.AzkaarPagerAdapter
import logging.Logger

class FragmentFazail : BaseFragment<FragmentFazailBinding> (FragmentFazailBinding::inflate) {

    override fun setupViews() {
        val adapter = AzkaarPagerAdapter(requireContext(), childFragmentManager, 1)

        binding.viewPager.adapter = adapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        Logger.logEvent("dua_screen")
    }

}
