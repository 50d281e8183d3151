package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_azkaar without a parent, matching the one-argument inflate BaseFragment takes,
 * and exposes its tabs and pager. The root must be a LinearLayout, and both ids must exist with
 * matching types, or inflate throws.
 */
class FragmentAzkaarBinding(
    private val rootView: LinearLayout,
    val tabLayout: TabLayout,
    val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAzkaarBinding {
            val root = inflater.inflate(R.layout.fragment_azkaar, null, false) as LinearLayout
            return FragmentAzkaarBinding(root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager))
        }
    }
}
