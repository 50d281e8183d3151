/*
 * When invoked, this navigates from the ringtone list to the details destination and passes the
 * bound item as its arguments.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.adapters

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones
import com.jalsaro.ringtones.presentation.main.ringtones.ui.RingtoneDetailsArgs

internal class OpenRingtoneDetailsAction(
    private val owner: RingtoneAdapter,
    private val item: RingtoneItem,
    position: Int,
) : () -> Unit {
    override fun invoke() {
        val listener = owner.listener
        // The adapter's listener must be a FragmentRingtones, which owns the navigation call; any
        // other listener type makes this cast throw.
        val fragment = listener as FragmentRingtones
        fragment.navigateTo(R.id.home_screen, RingtoneDetailsArgs(item))
    }

}
