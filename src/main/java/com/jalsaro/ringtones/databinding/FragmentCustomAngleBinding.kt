package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_custom_angle without a parent and exposes the Fajr and Isha rows with their
 * texts. The four lookups follow the constructor's order, and each view must match its declared
 * type or inflate throws.
 */
class FragmentCustomAngleBinding(
    private val rootView: LinearLayout,
    val fajrLayout: LinearLayout,
    val fajrText: TextView,
    val ishaLayout: LinearLayout,
    val ishaText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentCustomAngleBinding {
            val root = inflater.inflate(R.layout.fragment_custom_angle, null, false) as LinearLayout
            return FragmentCustomAngleBinding(root, root.findViewById(R.id.fajrLayout), root.findViewById(R.id.fajrText), root.findViewById(R.id.ishaLayout), root.findViewById(R.id.ishaText))
        }
    }
}
