/*
 * When the user confirms the Ramadan screen's notice, runs the one argument-free navigation action
 * from that screen's destination to navigation_setting; ActionOnlyNavDirections is used because
 * the action carries no arguments.
 */
package actions

import androidx.navigation.ActionOnlyNavDirections
import callbacks.DialogActionListener
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan

/** The Ramadan screen's notice, agreed to: opens the Ramadan settings to correct the times; kind names the caller. */
class DialogAction(private val ramadan: FragmentRamadan, private val kind: Int) : DialogActionListener {
    override fun onConfirm() = ramadan.navigateTo(
        R.id.fragmentRamadan, ActionOnlyNavDirections(R.id.action_fragmentRamadan_to_navigation_setting)
    )
}
