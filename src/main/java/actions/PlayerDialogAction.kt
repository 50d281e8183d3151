/*
 * Hands the use the user picked for a ringtone to the player fragment, which applies it to the
 * item fixed at construction; the player is passed both as the receiver and as the first argument.
 */
package actions

import callbacks.RingtoneSetListener
import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import com.jalsaro.ringtones.presentation.player.FragmentPlayer

/** The player's choice of use for [item], carried out by the player; kind names the caller. */
class PlayerDialogAction(private val player: FragmentPlayer, private val kind: Int, private val item: RingtoneItem) :
    RingtoneSetListener {
    override fun onRingtoneSet(type: RingtoneSetType) = player.applyRingtone(player, item, type)
}
