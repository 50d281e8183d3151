package languageclick

import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem

interface LanguageItemClickListener {
    fun onLanguageClick(item: LanguageItem)
}
