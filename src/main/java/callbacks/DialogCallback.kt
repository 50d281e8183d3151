/*
 * When the user confirms the calendar screen's notice, runs the argument-free navigation action
 * from the calendar's destination to navigation_setting. This is the same route DialogAction takes
 * from the Ramadan screen.
 */
package callbacks

import androidx.navigation.ActionOnlyNavDirections
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar

/** The calendar's notice, agreed to: opens the Ramadan settings to correct the times; kind names the caller. */
class DialogCallback(private val calendar: FragmentRamadanCalendar, private val kind: Int) : DialogActionListener {
    override fun onConfirm() = calendar.navigateTo(
        R.id.fragmentRamadanCalendar, ActionOnlyNavDirections(R.id.action_fragmentRamadanCalendar_to_navigation_setting)
    )
}
