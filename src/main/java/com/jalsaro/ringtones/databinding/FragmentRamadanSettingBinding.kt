/*
 * Inflates the Ramadan settings screen. Its four rows each pair a container layout with a text
 * view showing the current value: convention (with anglesText beside it), correction, high
 * latitude and time format.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

class FragmentRamadanSettingBinding(
    private val rootView: LinearLayout,
    val conventionLayout: LinearLayout,
    val conventionText: TextView,
    val anglesText: TextView,
    val correctionLayout: LinearLayout,
    val correctionText: TextView,
    val highLatitudeLayout: LinearLayout,
    val highLatitudeText: TextView,
    val timeFormatLayout: LinearLayout,
    val timeFormatText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRamadanSettingBinding {
            // With no parent given, the root's layout parameters are not applied until the
            // fragment attaches it. The cast assumes a LinearLayout root.
            val root = inflater.inflate(R.layout.fragment_ramadan_setting, null, false) as LinearLayout
            return FragmentRamadanSettingBinding(root, root.findViewById(R.id.conventionLayout), root.findViewById(R.id.conventionText), root.findViewById(R.id.anglesText), root.findViewById(R.id.correctionLayout), root.findViewById(R.id.correctionText), root.findViewById(R.id.highLatitudeLayout), root.findViewById(R.id.highLatitudeText), root.findViewById(R.id.timeFormatLayout), root.findViewById(R.id.timeFormatText))
        }
    }
}
