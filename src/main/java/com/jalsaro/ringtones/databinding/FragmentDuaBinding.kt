package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_dua without a parent, matching BaseFragment's one-argument inflate, and
 * exposes its single RecyclerView. The root must be a LinearLayout, and a missing id makes inflate
 * throw.
 */
class FragmentDuaBinding(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentDuaBinding {
            val root = inflater.inflate(R.layout.fragment_dua, null, false) as LinearLayout
            return FragmentDuaBinding(root, root.findViewById(R.id.recyclerView))
        }
    }
}
