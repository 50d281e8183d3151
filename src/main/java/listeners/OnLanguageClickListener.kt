/*
 * Called with the LanguageItem of the chosen language row.
 */
package listeners

import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem

interface OnLanguageClickListener {
    fun onLanguageClick(item: LanguageItem)
}
