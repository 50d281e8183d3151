/*
 * Lets the user pick custom Fajr and Isha angles from a fixed list. Each row shows its stored
 * angle and opens a picker seeded with that value. The chosen angle is written to shared
 * preferences and shown in the row's text.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentCustomAngleBinding
import di.PrayerDiComponent
import dialogs.pickAngle
import clicks.setOnClick
import base.BaseFragment

class CustomAngleFragment : BaseFragment<FragmentCustomAngleBinding>(FragmentCustomAngleBinding::inflate) {

    private val diComponent by lazy { PrayerDiComponent() }

    /**
     * Runs from 9.0 to 23.5 degrees in half-degree steps, giving 30 choices.
     */
    private val angles = listOf(
        9.0, 9.5, 10.0, 10.5, 11.0, 11.5, 12.0, 12.5, 13.0, 13.5, 14.0, 14.5,
        15.0, 15.5, 16.0, 16.5, 17.0, 17.5, 18.0, 18.5, 19.0, 19.5, 20.0, 20.5,
        21.0, 21.5, 22.0, 22.5, 23.0, 23.5
    )

    override fun setupViews() {
        // Both labels are filled from preferences before any pick, so they show values saved in
        // earlier sessions.
        binding!!.fajrText.text = "${diComponent.prayerPreferences.fajrAngle}°"
        binding!!.ishaText.text = "${diComponent.prayerPreferences.ishaAngle}°"

        binding!!.fajrLayout.setOnClick {
            pickAngle(
                contextHolder,
                contextHolder.getString(R.string.fajr_angle),
                angles,
                diComponent.prayerPreferences.fajrAngle
            ) { item ->
                diComponent.prayerPreferences.sharedPreferences.edit()
                    .putFloat("my_custom_fajr_angle", item.toFloat()).apply()
                // The angle is stored as a Float, which holds half-degree values such as 18.5
                // exactly. The label shows the picked Double without reading preferences again.
                binding!!.fajrText.text = "$item°"
            }
        }

        binding!!.ishaLayout.setOnClick {
            pickAngle(
                contextHolder,
                contextHolder.getString(R.string.isha_angle),
                angles,
                diComponent.prayerPreferences.ishaAngle
            ) { item ->
                diComponent.prayerPreferences.sharedPreferences.edit()
                    .putFloat("my_custom_isha_angle", item.toFloat()).apply()
                // Same flow as the Fajr row, stored under its own preference key.
                binding!!.ishaText.text = "$item°"
            }
        }
    }
}
