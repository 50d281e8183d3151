/*
 * Inflates the ringtone list screen, a FrameLayout stacking the RecyclerView and the progress bar.
 * It exposes both to the fragment that fills and shows them.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

class FragmentRingtonesBinding(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRingtonesBinding {
            // Any root other than a FrameLayout makes this cast throw ClassCastException.
            val root = inflater.inflate(R.layout.fragment_ringtones, null, false) as FrameLayout
            return FragmentRingtonesBinding(root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.progressBar))
        }
    }
}
