package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_fazail_details without a parent and exposes six text views inside a ScrollView
 * root. Every lookup returns TextView and is matched by position, so a reordered call still
 * compiles but fills the wrong field, such as the translation into the reference.
 */
class FragmentFazailDetailsBinding(
    private val rootView: ScrollView,
    val tvTitle: TextView,
    val tvArabic: TextView,
    val tvTranslit: TextView,
    val tvTranslation: TextView,
    val tvRef: TextView,
    val tvReference: TextView
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFazailDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_fazail_details, null, false) as ScrollView
            return FragmentFazailDetailsBinding(root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvArabic), root.findViewById(R.id.tvTranslit), root.findViewById(R.id.tvTranslation), root.findViewById(R.id.tvRef), root.findViewById(R.id.tvReference))
        }
    }
}
