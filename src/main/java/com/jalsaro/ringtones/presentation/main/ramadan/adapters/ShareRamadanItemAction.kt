/*
 * Invoked as a zero-argument function, this shares a Ramadan item as plain text through the
 * hosting fragment's activity, joining the item's texts and a store link with blank lines.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.adapters

import sharing.ShareUtils
import com.jalsaro.ringtones.presentation.main.ramadan.datamodel.RamadanItem
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan

internal class ShareRamadanItemAction(private val owner: RamadanAdapter, private val item: RamadanItem) : () -> Unit {
    override fun invoke() {
        val listener = owner.listener
        // The adapter's listener must be a FragmentRamadan; any other listener type makes this
        // cast throw.
        val fragment = listener as FragmentRamadan
        val context = fragment.context
        val storeLink = "https://play.google.com/store/apps/details?id=" + context?.packageName
        ShareUtils.shareText(
            fragment.activity, item.title + "\n\n" + item.arabic + "\n\n" + item.translation + "\n\n" + storeLink
        )
    }

}
