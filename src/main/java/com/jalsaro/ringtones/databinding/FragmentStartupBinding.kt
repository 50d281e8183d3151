/*
 * Inflates the splash layout and exposes only its LinearLayout root, since no child views are read
 * through this binding.
 */
package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

class FragmentStartupBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentStartupBinding(inflater.inflate(R.layout.fragment_startup, null, false) as LinearLayout)
    }
}
