package com.jalsaro.ringtones.presentation.extras.language.ui

import base.BaseFragment
import clicks.setOnClick
import com.jalsaro.ringtones.databinding.FragmentLanguagesBinding
import com.jalsaro.ringtones.helpers.extensions.popFrom
import com.jalsaro.ringtones.presentation.extras.language.adapters.LanguageAdapter
import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem
import di.PrayerDiComponent
import languageclick.LanguageItemClickListener as OnLanguageClickListener
import logging.Logger

/**
 * Tapping a row only marks a selection; the button saves it and restarts the activity.
 */
class FragmentLanguage : BaseFragment<FragmentLanguagesBinding>(FragmentLanguageBindingInflater),
    OnLanguageClickListener {
    private val adapterDelegate: LanguageAdapter by lazy { LanguageAdapter(this) }
    /**
     * Stays null until a row is tapped. With null, the button just closes the screen.
     */
    private var selectedItem: LanguageItem? = null

    private val diComponentDelegate by lazy { PrayerDiComponent() }

    override fun setupViews() {
        with(binding) {
            recyclerView.adapter = adapterDelegate

            val languageManager = diComponentDelegate.languageManager
            // Uses "en" when no code is stored or the stored value is null.
            val code = diComponentDelegate.storage.preferences.getString("app_language_code", "en") ?: "en"
            languageManager.applyLanguage(code)

            diComponentDelegate.languageManager.languageLiveData.observe(viewLifecycleOwner) { items ->
                adapterDelegate.submitList(items)
            }

            button.setOnClick {
                val selected = selectedItem
                if (selected != null) {
                    // Read again at click time, so the comparison uses the value saved now.
                    val current = diComponentDelegate.storage.preferences.getString("app_language_code", "en") ?: "en"
                    if (selected.languageCode == current) {
                        // Picking the language already in use closes the screen without a restart.
                        popFrom()
                    } else {
                        diComponentDelegate.storage.saveLanguage(selected.languageCode)
                        // Recreating reloads the screens in the saved language. With no activity
                        // attached, the screen is popped instead.
                        activity?.recreate() ?: popFrom()
                    }
                } else {
                    popFrom()
                }
            }

            Logger.logScreen("language_screen")
        }
    }

    override fun onLanguageClick(item: LanguageItem) {
        // Nothing is saved until the button is pressed.
        selectedItem = item
        val languageManager = diComponentDelegate.languageManager

        languageManager.selectLanguage(item.languageCode)
    }
}
