/*
 * Inflates fragment_privacy with no parent and hands the fragment its policy text, link text and
 * button as typed fields; the fragment attaches getRoot() itself.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

class FragmentPrivacyBinding(
    private val rootView: LinearLayout,
    val policyText: TextView,
    val linkText: TextView,
    val button: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPrivacyBinding {
            // The cast needs the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here.
            val root = inflater.inflate(R.layout.fragment_privacy, null, false) as LinearLayout
            return FragmentPrivacyBinding(root, root.findViewById(R.id.policyText), root.findViewById(R.id.linkText), root.findViewById(R.id.button))
        }
    }
}
