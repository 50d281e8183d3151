package com.jalsaro.ringtones.presentation.main.ramadan

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RamadanScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    private fun storeLocation() = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
        .putFloat("my_current_latitude", 21.42f).putFloat("my_current_longitude", 39.83f).commit()

    private fun setGps(enabled: Boolean) =
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)

    @Test
    fun aStoredLocationGivesTodaysSehriAndIftarAndWithoutOneThePromptShows() {
        setGps(false)
        val prompt = openScreen(R.id.fragmentRamadan)
        val empty = (prompt.fragment as FragmentRamadan).binding.layoutFastingTimes
        assertEquals(listOf("Turn on location", "Turn on location"), listOf(empty.tvSehriTime.text, empty.tvIftarTime.text).map { it.toString() })

        storeLocation()
        val screen = openScreen(R.id.fragmentRamadan)
        val times = (screen.fragment as FragmentRamadan).binding.layoutFastingTimes
        assertTrue(times.tvSehriTime.text.matches(Regex("\\d{1,2}:\\d{2} AM")))
        assertTrue(times.tvIftarTime.text.matches(Regex("\\d{1,2}:\\d{2} PM")))
    }

    @Test
    fun aDeniedLocationPermissionOffersTheAppsSettings() {
        setGps(true)
        val screen = openScreen(R.id.fragmentRamadan)
        val request = shadowOf(screen.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        screen.settle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Location access denied", shadowOf(dialog).title.toString())
        screen.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen.activity).nextStartedActivity.action)
    }

    @Test
    fun theCalendarShowsTheMonthsDaysAndStopsAtJanuaryAndDecember() {
        setGps(false)
        storeLocation()
        val screen = openScreen(R.id.fragmentRamadanCalendar)
        val binding = (screen.fragment as FragmentRamadanCalendar).binding
        val today = Calendar.getInstance()
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), binding.rvFasting.adapter!!.itemCount)

        repeat(today.get(Calendar.MONTH)) { screen.click(binding.btnPrevious) }
        assertEquals(View.INVISIBLE, binding.btnPrevious.visibility)
        assertEquals(31, binding.rvFasting.adapter!!.itemCount)
        repeat(11) { screen.click(binding.btnNext) }
        assertEquals(View.INVISIBLE, binding.btnNext.visibility)
        assertEquals(View.VISIBLE, binding.btnPrevious.visibility)
        assertEquals(31, binding.rvFasting.adapter!!.itemCount)
    }
}
