/*
 * Robolectric tests that drive the calendar settings screens opened through openScreen. Each test
 * clicks rows, dialog items and buttons, then checks two things: the value read back from the
 * prayer preferences, and the label the screen shows for it. A fresh screen is opened per check,
 * so the stored value is what carries over. stopKoin after each test leaves no Koin context behind
 * for the next test's app start.
 */
package com.jalsaro.ringtones.presentation.features.calendar

import android.app.AlertDialog
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.features.calendar.adapters.ConventionAdapter
import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem
import com.jalsaro.ringtones.presentation.features.calendar.ui.CustomAngleFragment
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanSettings
import com.jalsaro.ringtones.presentation.features.calendar.ui.ManualCorrectionFragment
import com.jalsaro.ringtones.presentation.features.calendar.ui.TimeConventionFragment
import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import di.PrayerDiComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RamadanSettingsTest {
    /**
     * A getter, not a stored field: every read builds a new PrayerDiComponent, so each assertion
     * sees the preferences as the screens left them at that moment.
     */
    private val preferences get() = PrayerDiComponent().prayerPreferences

    @After
    fun tearDown() = stopKoin()

    /**
     * Robolectric records the last AlertDialog shown, so each call made after a click returns the
     * dialog that click opened.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun theHighLatitudeAndTimeFormatDialogsSaveTheirChoiceAndTheLabelsShowIt() {
        val screen = openScreen(R.id.navigation_setting)
        val binding = (screen.fragment as FragmentRamadanSettings).binding
        // This is the stored rule before any change. In the dialog's order below it sits at index
        // 1, which the checked position confirms.
        assertEquals("Twilight angle", binding.highLatitudeText.text.toString())

        screen.click(binding.highLatitudeLayout)
        // The dialog lists the rules in its own order, not the enum's, with the stored one checked.
        assertEquals(listOf("No adjustment", "Twilight angle", "Middle of the night", "One seventh of the night"), shadowOf(dialog()).items.map { it.toString() })
        assertEquals(1, dialog().listView.checkedItemPosition)
        // Index 2 is "Middle of the night". The test saves the choice with the positive button
        // before checking the preference, so it does not rely on a tap alone saving it.
        shadowOf(dialog()).clickOnItem(2)
        screen.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(HighLatitudeAdjustment.MID_NIGHT, preferences.highLatitude())
        assertEquals("Middle of the night", binding.highLatitudeText.text.toString())

        screen.click(binding.timeFormatLayout)
        // Index 2 of the time format dialog is the choice that stores HOUR_24 and shows "24 hour".
        shadowOf(dialog()).clickOnItem(2)
        screen.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(TimeFormat.HOUR_24, preferences.timeFormat())
        assertEquals("24 hour", binding.timeFormatText.text.toString())
    }

    @Test
    fun choosingAConventionMarksItAndCustomOpensTheAnglesScreen() {
        val screen = openScreen(R.id.timeConventionFragment)
        val list = (screen.fragment as TimeConventionFragment).binding.recyclerView
        // Gives the positions of the adapter rows whose ConventionItem is selected; [0] means only
        // the first row is marked.
        fun marked() = (list.adapter as ConventionAdapter).currentList.withIndex().filter { (it.value as ConventionItem).isSelected }.map { it.index }
        // There are 17 rows; the last, index 16, is the one that stores CUSTOM.
        assertEquals(17, list.adapter!!.itemCount)
        assertEquals(listOf(0), marked())

        // Picking a row both stores its convention and moves the mark, so exactly one row stays
        // selected.
        screen.click(screen.row(list, 2))
        assertEquals(PrayerTimeConvention.KARACHI, preferences.convention())
        assertEquals(listOf(2), marked())

        screen.click(screen.row(list, 16))
        assertEquals(PrayerTimeConvention.CUSTOM, preferences.convention())
        // Only the custom convention leads on to the angle screen.
        assertEquals(R.id.customAngleFragment, screen.navController.currentDestination!!.id)
    }

    @Test
    fun aPickedAngleAndAPickedCorrectionAreStoredAndShown() {
        val angles = openScreen(R.id.customAngleFragment)
        val angleBinding = (angles.fragment as CustomAngleFragment).binding
        assertEquals("18.0°", angleBinding.fajrText.text.toString())
        angles.click(angleBinding.fajrLayout)
        // The item is found by its text rather than a fixed position. Unlike the settings dialogs
        // above, a tap on the item alone stores and shows the angle here, with no positive button.
        shadowOf(dialog()).clickOnItem(shadowOf(dialog()).items.indexOf("19.5"))
        assertEquals(19.5, preferences.fajrAngle(), 0.0)
        assertEquals("19.5°", angleBinding.fajrText.text.toString())

        val corrections = openScreen(R.id.manualCorrectionFragment)
        val correctionBinding = (corrections.fragment as ManualCorrectionFragment).binding
        corrections.click(correctionBinding.sehriLayout)
        // The correction list starts at -60 minutes.
        assertEquals("-60", shadowOf(dialog()).items.first().toString())
        shadowOf(dialog()).clickOnItem(shadowOf(dialog()).items.indexOf("-5"))
        // The raw key is read with a default of 0, so a value that was never written would fail
        // against -5.
        assertEquals(-5, preferences.sharedPreferences.getInt("my_sehri_correction_minutes", 0))
        assertEquals("-5 minutes", correctionBinding.sehriText.text.toString())
    }
}
