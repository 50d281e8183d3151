package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_manual_correction without a parent and exposes the sehri and iftar rows with
 * their texts. The four lookups are positional, and the two layout and two text lookups share
 * types, so only their order keeps sehri and iftar apart.
 */
class FragmentManualCorrectionBinding(
    private val rootView: LinearLayout,
    val sehriLayout: LinearLayout,
    val sehriText: TextView,
    val iftarLayout: LinearLayout,
    val iftarText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentManualCorrectionBinding {
            val root = inflater.inflate(R.layout.fragment_manual_correction, null, false) as LinearLayout
            return FragmentManualCorrectionBinding(root, root.findViewById(R.id.sehriLayout), root.findViewById(R.id.sehriText), root.findViewById(R.id.iftarLayout), root.findViewById(R.id.iftarText))
        }
    }
}
