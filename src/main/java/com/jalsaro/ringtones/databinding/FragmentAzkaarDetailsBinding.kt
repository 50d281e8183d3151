package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_azkaar_details without a parent and exposes six text views inside a ScrollView
 * root. The lookups are positional and all return TextView, so a swapped order still compiles but
 * binds the wrong text to each field.
 */
class FragmentAzkaarDetailsBinding(
    private val rootView: ScrollView,
    val title: TextView,
    val subtitle: TextView,
    val body: TextView,
    val footer: TextView,
    val noteLabel: TextView,
    val note: TextView
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAzkaarDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_azkaar_details, null, false) as ScrollView
            return FragmentAzkaarDetailsBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle), root.findViewById(R.id.body), root.findViewById(R.id.footer), root.findViewById(R.id.noteLabel), root.findViewById(R.id.note))
        }
    }
}
