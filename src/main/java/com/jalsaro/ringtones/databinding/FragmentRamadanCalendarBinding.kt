/*
 * Inflates the Ramadan calendar screen with a null parent. It gives typed access to the toolbar,
 * the date and address labels, the address progress bar, the previous and next buttons and the
 * fasting list. Each view is looked up once, so later code reads fields instead of searching the
 * tree.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

class FragmentRamadanCalendarBinding(
    private val rootView: ConstraintLayout,
    val toolbar: LinearLayout,
    val tvCurrentDate: TextView,
    val tvCurrentAddress: TextView,
    val progressAddress: ProgressBar,
    val btnPrevious: MaterialButton,
    val btnNext: MaterialButton,
    val rvFasting: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRamadanCalendarBinding {
            val root = inflater.inflate(R.layout.fragment_ramadan_calendar, null, false) as ConstraintLayout
            // The public Kotlin constructor checks its non-null parameters, so an id missing from
            // the layout throws here rather than at first use.
            return FragmentRamadanCalendarBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.tvCurrentDate), root.findViewById(R.id.tvCurrentAddress), root.findViewById(R.id.progressAddress), root.findViewById(R.id.btnPrevious), root.findViewById(R.id.btnNext), root.findViewById(R.id.rvFasting))
        }
    }
}
