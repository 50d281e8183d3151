/*
 * Shows and edits prayer-time settings kept in the preferences that PrayerDiComponent provides.
 * The convention and correction rows open other destinations in the navigation_setting graph. The
 * high-latitude and time-format rows open single-choice dialogs that save the picked value and
 * then refresh their own label. setupViews registers the click handlers and fills every label from
 * the current preferences. The label maps are lazy, so their strings are resolved through
 * requireActivity only on first use, which happens while the fragment is attached.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui

import android.app.AlertDialog
import logging.Logger
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import clicks.ClickUtils
import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentRamadanSettingBinding
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import di.PrayerDiComponent
import resources.ResourceUtils

/**
 * The binding comes from BaseFragment through the generated inflate function and is nullable. The
 * methods below force-unwrap it, so they must run only while the view exists.
 */
class FragmentRamadanSettings :
    BaseFragment<FragmentRamadanSettingBinding>(FragmentRamadanSettingBinding::inflate) {

    /**
     * Built once, on first access. Every preference read and write in this fragment goes through
     * it, except the two dialog preselections, which create a new PrayerDiComponent.
     */
    val diComponent by lazy { PrayerDiComponent() }

    /**
     * Maps each convention to its localized organization name for conventionText. A convention
     * with no entry gives a null lookup, which leaves the label empty.
     */
    private val ptcOrganizationNames by lazy {
        mapOf(
            PrayerTimeConvention.MWL to  ResourceUtils.getString(requireActivity(), R.string.muslim_world_league),
            PrayerTimeConvention.EGYPT to  ResourceUtils.getString(requireActivity(), R.string.egyptian_general_organization),
            PrayerTimeConvention.KARACHI to  ResourceUtils.getString(requireActivity(), R.string.university_of_islamic_sciences),
            PrayerTimeConvention.MAKKAH to  ResourceUtils.getString(requireActivity(), R.string.umm_al_qura),
            PrayerTimeConvention.DUBAI to  ResourceUtils.getString(requireActivity(), R.string.department_of_islamic_affairs),
            PrayerTimeConvention.MOONSIGHTING_COMMITTEE to  ResourceUtils.getString(requireActivity(), R.string.moonsighting_committee),
            PrayerTimeConvention.ISNA to  ResourceUtils.getString(requireActivity(), R.string.islamic_society_of_north_america),
            PrayerTimeConvention.KUWAIT to  ResourceUtils.getString(requireActivity(), R.string.ministry_of_awqaf_and_islamic_affairs),
            PrayerTimeConvention.QATAR to  ResourceUtils.getString(requireActivity(), R.string.islamic_affairs_derpartment),
            PrayerTimeConvention.SINGAPORE to  ResourceUtils.getString(requireActivity(), R.string.islamic_religious_council_of_singapore),
            PrayerTimeConvention.TEHRAN to  ResourceUtils.getString(requireActivity(), R.string.university_of_tehran),
            PrayerTimeConvention.JAFFARI to  ResourceUtils.getString(requireActivity(), R.string.shia_ithna_asheri),
            PrayerTimeConvention.GULF_REGION to  ResourceUtils.getString(requireActivity(), R.string.gulf_region),
            PrayerTimeConvention.FRANCE to  ResourceUtils.getString(requireActivity(), R.string.fife_council_of_french_muslims_region),
            PrayerTimeConvention.TURKEY to  ResourceUtils.getString(requireActivity(), R.string.diyanet_isleri_bakanligi),
            PrayerTimeConvention.RUSSIA to  ResourceUtils.getString(requireActivity(), R.string.muslim_spiritual_board_of_russia_region),
            PrayerTimeConvention.CUSTOM to  ResourceUtils.getString(requireActivity(), R.string.custom)
        )
    }

    /**
     * Maps each convention to a localized description of its Fajr and Isha angles. The CUSTOM
     * entry is concatenated from the stored angles when the map is first read, giving the form
     * "<Fajr label>: <fajr angle>°, <Isha label>: <isha angle>°". setupViews builds the CUSTOM
     * text itself and does not read that entry.
     */
    private val ptcOrganizationAngles by lazy {
        mapOf(
            PrayerTimeConvention.MWL to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_17_c_isha_17),
            PrayerTimeConvention.EGYPT to  ResourceUtils.getString(requireActivity(), R.string.fajr_19_5_c_isha_17_5),
            PrayerTimeConvention.KARACHI to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_c_isha_18),
            PrayerTimeConvention.MAKKAH to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_5_c_isha_90),
            PrayerTimeConvention.DUBAI to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_2_c_isha_18_2),
            PrayerTimeConvention.MOONSIGHTING_COMMITTEE to  ResourceUtils.getString(requireActivity(), R.string.moonsighting_committee_angles),
            PrayerTimeConvention.ISNA to  ResourceUtils.getString(requireActivity(), R.string.fajr_15_c_isha_15),
            PrayerTimeConvention.KUWAIT to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_c_isha_17_5),
            PrayerTimeConvention.QATAR to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_c_isha_c_z_90),
            PrayerTimeConvention.SINGAPORE to  ResourceUtils.getString(requireActivity(), R.string.fajr_20_c_isha_18),
            PrayerTimeConvention.TEHRAN to  ResourceUtils.getString(requireActivity(), R.string.fajr_17_7_c_isha_14),
            PrayerTimeConvention.JAFFARI to  ResourceUtils.getString(requireActivity(), R.string.fajr_16_c_isha_14),
            PrayerTimeConvention.GULF_REGION to  ResourceUtils.getString(requireActivity(), R.string.fajr_19_5_c_isha_90),
            PrayerTimeConvention.FRANCE to  ResourceUtils.getString(requireActivity(), R.string.fajr_12_c_isha_12),
            PrayerTimeConvention.TURKEY to  ResourceUtils.getString(requireActivity(), R.string.fajr_18_c_isha_17),
            PrayerTimeConvention.RUSSIA to  ResourceUtils.getString(requireActivity(), R.string.fajr_16_c_isha_15),
            PrayerTimeConvention.CUSTOM to  ResourceUtils.getString(requireActivity(), R.string.fajr) +
                    ": " + diComponent.preferences().fajrAngle() + "°, " + ResourceUtils.getString(requireActivity(), R.string.isha) +
                    ": " + diComponent.preferences().ishaAngle() + "°"
        )
    }

    /**
     * Label texts for updateHighLatitudeLabel, keyed by the stored adjustment.
     */
    private val highLatitudeAdjustmentsNames by lazy {
        mapOf(
            HighLatitudeAdjustment.NO_ADJUSTMENT to  ResourceUtils.getString(requireActivity(), R.string.no_adjustment),
            HighLatitudeAdjustment.MID_NIGHT to  ResourceUtils.getString(requireActivity(), R.string.mid_night),
            HighLatitudeAdjustment.ONE_SEVENTH to  ResourceUtils.getString(requireActivity(), R.string.one_seventh),
            HighLatitudeAdjustment.TWILIGHT_ANGLE to  ResourceUtils.getString(requireActivity(), R.string.twilight_angle)
        )
    }

    /**
     * Label texts for updateTimeFormatLabel, keyed by the stored time format.
     */
    private val timeFormatNames by lazy {
        mapOf(
            TimeFormat.HOUR_12 to  ResourceUtils.getString(requireActivity(), R.string.hour_12),
            TimeFormat.HOUR_12_NS to  ResourceUtils.getString(requireActivity(), R.string.hour_12_ns),
            TimeFormat.HOUR_24 to  ResourceUtils.getString(requireActivity(), R.string.hour_24),
            TimeFormat.FLOATING to  ResourceUtils.getString(requireActivity(), R.string.floating)
        )
    }


    /**
     * Registers the four row click handlers, then fills the convention, angle and correction
     * labels, then the two dialog-driven labels, and finally logs the screen view.
     */
    override fun setupViews() {
        with(binding!!) {
            // Opens SettingCategoryFragment inside the navigation_setting graph through the
            // navigateTo extension, using a direction that carries no arguments.
            ClickUtils.setOnClick(conventionLayout) {
                navigateTo(
                    R.id.navigation_setting,
                    ActionOnlyNavDirections(R.id.SettingCategoryFragment)
                )
            }

            // Same pattern as above, but the target is calendarSettingFragment.
            ClickUtils.setOnClick(correctionLayout) {
                navigateTo(
                    R.id.navigation_setting,
                    ActionOnlyNavDirections(R.id.calendarSettingFragment)
                )
            }

            ClickUtils.setOnClick(highLatitudeLayout) {

                val context = requireActivity()

                // Holds the dialog row index. Both dialog listeners capture it, so the OK handler
                // sees the last row the user tapped, or the preselected row if the user tapped
                // none.
                var selectedAdjustment = 0

                if (context != null) {
                    val title = context.resources.getString(R.string.high_latitude_adjustment)
                    // Dialog order differs from the enum order
                    val items = arrayOf<CharSequence>(
                        context.resources.getString(R.string.no_adjustment),
                        context.resources.getString(R.string.twilight_angle),
                        context.resources.getString(R.string.mid_night),
                        context.resources.getString(R.string.one_seventh)
                    )
                    // Converts the stored enum to its dialog row. Rows are ordered no adjustment,
                    // twilight angle, mid night, one seventh; for example, MID_NIGHT preselects
                    // row 2. The when is exhaustive over the enum with no else, so adding an enum
                    // value will not compile until it gets a row here.
                    selectedAdjustment = when (PrayerDiComponent().preferences().highLatitude()) {
                        HighLatitudeAdjustment.NO_ADJUSTMENT -> 0
                        HighLatitudeAdjustment.MID_NIGHT -> 2
                        HighLatitudeAdjustment.ONE_SEVENTH -> 3
                        HighLatitudeAdjustment.TWILIGHT_ANGLE -> 1
                    }

                    AlertDialog.Builder(context)
                        .setTitle(title)
                        .setSingleChoiceItems(items, selectedAdjustment) { _, which ->
                            selectedAdjustment = which
                        }
                        .setPositiveButton(context.resources.getString(R.string.ok)) { _, _ ->
                            val highLatitude = when (selectedAdjustment) {
                                // Inverse of the mapping above; it must stay in step with the
                                // items array and the preselection. For example, tapping row 1 and
                                // pressing OK stores TWILIGHT_ANGLE. Any other index falls back to
                                // NO_ADJUSTMENT.
                                0 -> HighLatitudeAdjustment.NO_ADJUSTMENT
                                1 -> HighLatitudeAdjustment.TWILIGHT_ANGLE
                                2 -> HighLatitudeAdjustment.MID_NIGHT
                                3 -> HighLatitudeAdjustment.ONE_SEVENTH
                                else -> HighLatitudeAdjustment.NO_ADJUSTMENT
                            }
                            // The value is saved before the label refresh because
                            // updateHighLatitudeLabel reads the preference back. Cancel has a null
                            // listener, so it only closes the dialog and nothing is saved.
                            diComponent.preferences().setHighLatitude(highLatitude)

                            updateHighLatitudeLabel()
                        }
                        .setNegativeButton(context.resources.getString(R.string.cancel), null)
                        .show()

                }
            }

            ClickUtils.setOnClick(timeFormatLayout) {
                val context = requireActivity()

                // Row index shared by the preselection, the item listener and the OK handler, as
                // in the high-latitude dialog.
                var selectedTimeFormat = 0

                if (context != null) {
                    val title = context.resources.getString(R.string.time_format)
                    val items = arrayOf<CharSequence>(
                        context.resources.getString(R.string.hour_12),
                        context.resources.getString(R.string.hour_12_ns),
                        context.resources.getString(R.string.hour_24),
                        context.resources.getString(R.string.floating)
                    )
                    // Here the row order matches the items array one to one: HOUR_12 is 0,
                    // HOUR_12_NS is 1, HOUR_24 is 2 and FLOATING is 3. Being exhaustive, this when
                    // also needs a branch for any new enum value.
                    selectedTimeFormat = when (PrayerDiComponent().preferences().timeFormat()) {
                        TimeFormat.HOUR_12 -> 0
                        TimeFormat.HOUR_12_NS -> 1
                        TimeFormat.HOUR_24 -> 2
                        TimeFormat.FLOATING -> 3
                    }

                    AlertDialog.Builder(context)
                        .setTitle(title)
                        .setSingleChoiceItems(items, selectedTimeFormat) { _, which ->
                            selectedTimeFormat = which
                        }
                        .setPositiveButton(context.resources.getString(R.string.ok)) { _, _ ->
                            val timeFormat = when (selectedTimeFormat) {
                                // Inverse of the preselection. An index outside 0 to 3 falls back
                                // to HOUR_24, not to row 0.
                                0 -> TimeFormat.HOUR_12
                                1 -> TimeFormat.HOUR_12_NS
                                2 -> TimeFormat.HOUR_24
                                3 -> TimeFormat.FLOATING
                                else -> TimeFormat.HOUR_24
                            }
                            // Saved first because updateTimeFormatLabel reads the stored format to
                            // pick its text.
                            diComponent.preferences().setTimeFormat(timeFormat)

                            updateTimeFormatLabel()
                        }
                        .setNegativeButton(context.resources.getString(R.string.cancel), null)
                        .show()

                }
            }

            conventionText.text = ptcOrganizationNames[diComponent.preferences().convention()]
            // For CUSTOM, the text is rebuilt from the stored angles each time setupViews runs
            // instead of using the lazy map entry. This keeps the text in step with angles changed
            // after that map was first read.
            anglesText.text = if (diComponent.preferences().convention() == PrayerTimeConvention.CUSTOM)
                ResourceUtils.getString(requireActivity(), R.string.fajr) + ": " + diComponent.preferences().fajrAngle() + "°, " +
                    ResourceUtils.getString(requireActivity(), R.string.isha) + ": " + diComponent.preferences().ishaAngle() + "°"
            else ptcOrganizationAngles[diComponent.preferences().convention()]
            val preferences = diComponent.preferences()
            // Reads the two correction values straight from the underlying SharedPreferences by
            // key, using 0 when a key is absent. For example, a stored sehri of -2 and iftar of 3
            // shows "-2,3".
            correctionText.text =
                preferences.sharedPreferences.getInt("my_sehri_correction_minutes", 0).toString() + "," +
                    preferences.sharedPreferences.getInt("my_iftar_correction_minutes", 0)
        }

        // These labels go through the same helpers the dialogs call after saving, so the initial
        // fill and later refreshes produce the same text.
        updateHighLatitudeLabel()
        updateTimeFormatLabel()
        // Reports the view under the name "setting_screen" each time setupViews runs.
        Logger.logScreen("setting_screen")
    }

    /**
     * Looks up the stored adjustment in highLatitudeAdjustmentsNames. The binding must be non-null
     * when this is called.
     */
    fun updateHighLatitudeLabel() {
        binding!!.highLatitudeText.text = highLatitudeAdjustmentsNames[diComponent.preferences().highLatitude()]
    }

    /**
     * Looks up the stored time format in timeFormatNames. Like the method above, it needs a live
     * binding.
     */
    fun updateTimeFormatLabel() {
        binding!!.timeFormatText.text = timeFormatNames[diComponent.preferences().timeFormat()]
    }
}
