/*
 * Opens the setup-ringtone dialog from the hosting fragment's activity, handing it a callback
 * built from that fragment and the bound item.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.adapters

import com.jalsaro.ringtones.presentation.dialogs.SetupRingtoneCallback
import com.jalsaro.ringtones.presentation.dialogs.showSetupRingtoneDialog
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones

internal class ShowSetupRingtoneDialogAction(
    private val owner: RingtoneAdapter,
    private val item: RingtoneItem,
    position: Int,
) : () -> Unit {
    override fun invoke() {
        val listener = owner.listener
        // Requires the adapter's listener to be a FragmentRingtones, otherwise this cast throws.
        val fragment = listener as FragmentRingtones
        fragment.activity
            .showSetupRingtoneDialog(SetupRingtoneCallback(fragment, item))
    }

}
