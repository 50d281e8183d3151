/*
 * Saves a tapped prayer-time convention as the user's choice and redraws the convention list. When
 * the custom convention is picked, it also opens the screen for setting custom angles.
 */
package com.jalsaro.ringtones.presentation.features.calendar.adapters

import androidx.navigation.ActionOnlyNavDirections
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem
import com.jalsaro.ringtones.presentation.features.calendar.ui.TimeConventionFragment

class SetConventionAction(private val adapter: ConventionAdapter, val item: ConventionItem) : () -> Unit {
    override fun invoke() {
        // The cast throws a ClassCastException if the adapter's click listener is not a
        // TimeConventionFragment.
        val fragment = adapter.clickListener as TimeConventionFragment
        val convention = item.convention
        val editor = fragment.diComponent.prayerPreferences.sharedPreferences.edit()
        editor.putString("my_prayer_time_convention", convention.name)
        editor.apply()
        // The list is rebuilt after apply(), which updates the in-memory preferences at once even
        // though the disk write runs later, so the rebuilt items already see the new selection.
        fragment.adapterConvention.submitList(fragment.buildConventionItems())

        // A custom convention needs its angles set on a separate screen
        if (convention == PrayerTimeConvention.CUSTOM){
            fragment.navigateTo(
                R.id.timeConventionFragment,
                ActionOnlyNavDirections(R.id.action_timeConventionFragment_to_customAngleFragment)
            )
        }
    }
}
