/*
 * Inflates the tasbih screen and exposes its image, the counter, total and round labels, and the
 * count and reset buttons as typed fields for the fragment to wire up.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

class FragmentTasbihBinding(
    private val rootView: LinearLayout,
    val img: ImageView,
    val tvCounter: TextView,
    val tvTotalCount: TextView,
    val tvRound: TextView,
    val btnCounter: MaterialButton,
    val btnReset: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentTasbihBinding {
            val root = inflater.inflate(R.layout.fragment_tasbih, null, false) as LinearLayout
            // Arguments are matched to the constructor by position, so swapping two ids of the
            // same view type still compiles and binds the wrong views.
            return FragmentTasbihBinding(root, root.findViewById(R.id.img), root.findViewById(R.id.tvCounter), root.findViewById(R.id.tvTotalCount), root.findViewById(R.id.tvRound), root.findViewById(R.id.btnCounter), root.findViewById(R.id.btnReset))
        }
    }
}
