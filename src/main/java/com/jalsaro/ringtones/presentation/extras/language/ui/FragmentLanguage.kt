/*
 * Shows the list of languages and applies the user's choice. setupViews gives the list its
 * adapter, re-applies the stored language code to the language manager, and feeds the manager's
 * live list into the adapter. onLanguageClick records the tapped item and tells the manager to
 * select it. The confirm button compares that item with the stored code, then either closes the
 * screen or saves the new code and recreates the activity.
 */
package com.jalsaro.ringtones.presentation.extras.language.ui

import base.BaseFragment
import clicks.setOnClick
import com.jalsaro.ringtones.databinding.FragmentLanguagesBinding
import com.jalsaro.ringtones.helpers.extensions.popFrom
import com.jalsaro.ringtones.presentation.extras.language.adapters.LanguageAdapter
import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem
import di.PrayerDiComponent
import listeners.OnLanguageClickListener
import logging.Logger

class FragmentLanguage : BaseFragment<FragmentLanguagesBinding>(FragmentLanguageBindingInflater),
    OnLanguageClickListener {
    private val languageAdapter: LanguageAdapter by lazy { LanguageAdapter(this) }
    /**
     * Stays null until a row is tapped; with no tapped row the button only closes the screen.
     */
    private var selectedItem: LanguageItem? = null

    private val diComponent by lazy { PrayerDiComponent() }

    override fun setupViews() {
        with(binding) {
            recyclerView.adapter = languageAdapter

            val languageManager = diComponent.languageManager
            // A null result from the preferences also falls back to "en", so the code passed on is
            // never null.
            val code = diComponent.prayerPreferences.sharedPreferences.getString("app_language_code", "en") ?: "en"
            languageManager.applyLanguage(code)

            diComponent.languageManager.languageLiveData.observe(viewLifecycleOwner) { items ->
                languageAdapter.submitList(items)
            }

            button.setOnClick {
                val selected = selectedItem
                if (selected != null) {
                    val current = diComponent.prayerPreferences.sharedPreferences.getString("app_language_code", "en") ?: "en"
                    // Picking the language already stored saves nothing and recreates nothing.
                    if (selected.languageCode == current) {
                        popFrom()
                    } else {
                        diComponent.prayerPreferences.saveLanguage(selected.languageCode)
                        // With no attached activity, recreate is skipped and the screen is popped
                        // instead.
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
        selectedItem = item
        val languageManager = diComponent.languageManager

        languageManager.selectLanguage(item.languageCode)
    }
}
