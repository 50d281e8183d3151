/*
 * Holds a fixed list of language codes and names and publishes it as LiveData. Both public methods
 * rebuild the whole list with exactly the matching code marked.
 */
package com.jalsaro.ringtones.presentation.extras.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem

/** The languages the app ships, with one of them marked. */
class LanguageManager {
    private val languages = listOf("en" to "English", "ar" to "العربية", "fr" to "Français")

    private val items = MutableLiveData<List<LanguageItem>>()
    val languageLiveData: LiveData<List<LanguageItem>> get() = items

    /** Marks the language the app runs in. */
    fun applyLanguage(code: String) = mark(code)

    /** Marks the language the user tapped. */
    fun selectLanguage(code: String) = mark(code)

    private fun mark(code: String) {
        // A code outside the list marks nothing. Setting value must happen on the main thread.
        items.value = languages.map { (languageCode, name) -> LanguageItem(languageCode, name, languageCode == code) }
    }
}
