/*
 * A singleton inflater function that BaseFragment uses to build the language screen's view binding
 * from a LayoutInflater.
 */
package com.jalsaro.ringtones.presentation.extras.language.ui

import android.view.LayoutInflater
import com.jalsaro.ringtones.databinding.FragmentLanguagesBinding

internal object FragmentLanguageBindingInflater : (LayoutInflater) -> FragmentLanguagesBinding {
    override fun invoke(param: LayoutInflater): FragmentLanguagesBinding =
        FragmentLanguagesBinding.inflate(param)
}
