/*
 * Sets up a tabbed pager screen: setupViews builds an AzkaarPagerAdapter on the child fragment
 * manager with a third argument of 0, links the tab layout to the pager, then logs "dua_screen".
 */
package com.jalsaro.ringtones.presentation.features.azkaar.ui

import com.jalsaro.ringtones.databinding.FragmentAzkaarBinding
import base.BaseFragment
import pager.AzkaarPagerAdapter
import logging.Logger

class FragmentAzkaar : BaseFragment<FragmentAzkaarBinding> (FragmentAzkaarBinding::inflate) {

    override fun setupViews() {
        val adapter = AzkaarPagerAdapter(requireContext(), childFragmentManager, 0)
        binding.viewPager.adapter = adapter
        // The tabs come from the pager adapter, so it must be set on the pager before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        Logger.logEvent("dua_screen")
    }

}
