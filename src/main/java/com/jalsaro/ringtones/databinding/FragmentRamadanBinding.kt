/*
 * Inflates the Ramadan screen and exposes its dua list and the fasting-times card. The card is
 * wrapped in its own binding, so its views are reached through layoutFastingTimes.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

class FragmentRamadanBinding(
    private val rootView: ScrollView,
    val layoutFastingTimes: LayoutFastingTimesBinding,
    val rvRamadanDua: RecyclerView
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRamadanBinding {
            val root = inflater.inflate(R.layout.fragment_ramadan, null, false) as ScrollView
            // The include's id must land on the card's LinearLayout itself, because bind casts
            // that view.
            return FragmentRamadanBinding(
                root, LayoutFastingTimesBinding.bind(root.findViewById(R.id.layoutFastingTimes)), root.findViewById(R.id.rvRamadanDua)
            )
        }
    }
}
