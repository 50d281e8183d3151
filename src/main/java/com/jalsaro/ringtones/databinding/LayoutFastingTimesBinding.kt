/*
 * Wraps the fasting-times card that another screen's layout already contains, so it binds existing
 * views instead of inflating new ones; FragmentRamadanBinding calls bind with the include's root.
 * It exposes the date and address labels, the location refresh icon and progress bar, the sehri
 * and iftar times and the events button.
 */
package com.jalsaro.ringtones.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

class LayoutFastingTimesBinding(
    private val rootView: LinearLayout,
    val tvCurrentDate: TextView,
    val tvCurrentAddress: TextView,
    val ivRefreshLocation: ImageView,
    val progressLocation: ProgressBar,
    val tvSehriTime: TextView,
    val tvIftarTime: TextView,
    val btnIslamicEvents: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * The view passed to bind must be the card's LinearLayout itself, not a parent of it, or the
     * cast throws.
     */
    companion object {
        /** Binds the fasting-times card included in a screen's layout. */
        @JvmStatic
        fun bind(root: View): LayoutFastingTimesBinding = LayoutFastingTimesBinding(
            root as LinearLayout, root.findViewById(R.id.tvCurrentDate), root.findViewById(R.id.tvCurrentAddress),
            root.findViewById(R.id.ivRefreshLocation), root.findViewById(R.id.progressLocation),
            root.findViewById(R.id.tvSehriTime), root.findViewById(R.id.tvIftarTime), root.findViewById(R.id.btnIslamicEvents)
        )
    }
}
