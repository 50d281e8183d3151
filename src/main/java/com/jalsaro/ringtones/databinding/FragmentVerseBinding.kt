/*
 * Inflates the verse screen and hands the fragment its one RecyclerView. The layout's root must be
 * a LinearLayout, or the cast in inflate throws.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

class FragmentVerseBinding(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentVerseBinding {
            val root = inflater.inflate(R.layout.fragment_verse, null, false) as LinearLayout
            // The id must exist in fragment_verse, or construction throws.
            return FragmentVerseBinding(root, root.findViewById(R.id.recyclerView))
        }
    }
}
