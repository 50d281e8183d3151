/*
 * Wraps a language item as a no-argument action that hands it to the adapter's click listener.
 */
package com.jalsaro.ringtones.presentation.extras.language.adapters

import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem

internal class LanguageItemClickAction(
    private val adapter: LanguageAdapter,
    private val item: LanguageItem,
) : () -> Unit {

    override fun invoke() {
        adapter.clickListener.onLanguageClick(item)
    }
}
