package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jalsaro.ringtones.R

/**
 * Inflates activity_startup without a parent and exposes only its root; the cast in inflate throws
 * unless the root is a FrameLayout.
 */
class ActivityStartupBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityStartupBinding(inflater.inflate(R.layout.activity_startup, null, false) as FrameLayout)
    }
}
