package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_explore without a parent and exposes four text views under a LinearLayout
 * root. All four lookups return TextView and are matched by position, so their order must follow
 * the constructor's parameters.
 */
class FragmentExploreBinding(
    private val rootView: LinearLayout,
    val tvFeed: TextView,
    val tvHadithBooks: TextView,
    val tvQadian: TextView,
    val tvNawawi: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentExploreBinding {
            val root = inflater.inflate(R.layout.fragment_explore, null, false) as LinearLayout
            return FragmentExploreBinding(root, root.findViewById(R.id.tvFeed), root.findViewById(R.id.tvHadithBooks), root.findViewById(R.id.tvQadian), root.findViewById(R.id.tvNawawi))
        }
    }
}
