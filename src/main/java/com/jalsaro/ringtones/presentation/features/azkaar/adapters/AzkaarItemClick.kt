/*
 * Wraps one item and its adapter as a no-argument function; invoking it reads the adapter's click
 * listener at that moment and passes it the item.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.adapters

import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem

internal class AzkaarItemClick(
    private val adapter: AzkaarAdapter,
    private val item: AzkaarItem,
) : () -> Unit {
    override fun invoke() {
        val clickListener = adapter.clickListener
        clickListener.onItemClick(item)
    }
}
