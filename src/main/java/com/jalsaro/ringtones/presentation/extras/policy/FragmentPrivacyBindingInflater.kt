/*
 * A singleton inflater function that BaseFragment uses to build the privacy screen's view binding
 * from a LayoutInflater.
 */
package com.jalsaro.ringtones.presentation.extras.policy

import android.view.LayoutInflater
import com.jalsaro.ringtones.databinding.FragmentPrivacyBinding

internal object FragmentPrivacyBindingInflater : (LayoutInflater) -> FragmentPrivacyBinding {
    override fun invoke(param: LayoutInflater): FragmentPrivacyBinding =
        FragmentPrivacyBinding.inflate(param)
}
