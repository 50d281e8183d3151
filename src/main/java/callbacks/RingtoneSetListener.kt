/*
 * A single-method interface; PlayerDialogAction implements it to apply the picked use.
 */
package callbacks

import com.jalsaro.ringtones.presentation.dialogs.enums.RingtoneSetType

/** Told which use the user picked for a ringtone. */
fun interface RingtoneSetListener {
    fun onRingtoneSet(type: RingtoneSetType)
}
