/*
 * Robolectric tests of the Ramadan screen and its calendar under different location conditions.
 * The helpers switch the GPS provider through the LocationManager shadow, grant the fine-location
 * permission, report an internet-capable network, or store coordinates in app_preferences. Shadows
 * replace Geocoder and FusedLocationProviderClient where a test needs a fixed answer. The tests
 * check the fasting-time labels, the denied-permission dialog, the address handed from the Ramadan
 * screen to the calendar, the spinners that must stop, and the calendar's month bounds.
 */
package com.jalsaro.ringtones.presentation.main.ramadan

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RamadanScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    /**
     * commit() writes synchronously, so the screen opened next already reads these coordinates.
     */
    private fun storeLocation() = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
        .putFloat("my_current_latitude", 21.42f).putFloat("my_current_longitude", 39.83f).commit()

    private fun setGps(enabled: Boolean) =
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)

    /** GPS on, the permission granted and a network with internet: the screens ask for the last location. */
    private fun allowLocationLookups() {
        setGps(true)
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val network = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Gives the active network the internet capability, the last of the three conditions for a
        // lookup.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
    }

    @Test
    fun aStoredLocationGivesTodaysSehriAndIftarAndWithoutOneThePromptShows() {
        // With GPS off and nothing stored yet, both time labels show the location prompt instead
        // of a time.
        setGps(false)
        val prompt = openScreen(R.id.fragmentRamadan)
        val empty = (prompt.fragment as FragmentRamadan).binding.layoutFastingTimes
        assertEquals(listOf("Turn on location", "Turn on location"), listOf(empty.tvSehriTime.text, empty.tvIftarTime.text).map { it.toString() })

        // GPS stays off, so the times on the second screen can only come from the stored
        // coordinates.
        storeLocation()
        val screen = openScreen(R.id.fragmentRamadan)
        val times = (screen.fragment as FragmentRamadan).binding.layoutFastingTimes
        // Both times are in 12-hour form, for example "4:51 AM"; sehri must fall in the morning
        // and iftar in the evening.
        assertTrue(times.tvSehriTime.text.matches(Regex("\\d{1,2}:\\d{2} AM")))
        assertTrue(times.tvIftarTime.text.matches(Regex("\\d{1,2}:\\d{2} PM")))
    }

    @Test
    fun aDeniedLocationPermissionOffersTheAppsSettings() {
        // GPS is on but the permission was never granted, so opening the screen asks for
        // ACCESS_FINE_LOCATION.
        setGps(true)
        val screen = openScreen(R.id.fragmentRamadan)
        val request = shadowOf(screen.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The denial is handed straight to the activity with the same request code, as if the user
        // had refused.
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        screen.settle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Location access denied", shadowOf(dialog).title.toString())
        screen.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // The dialog's positive button leads to this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen.activity).nextStartedActivity.action)
    }

    /** The host's geocoder, answering every lookup with one address. */
    @Implements(Geocoder::class)
    class FoundAddress {
        /**
         * Replaces the three-argument getFromLocation, so any coordinates give the single address
         * line "Makkah, Saudi Arabia".
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Makkah, Saudi Arabia") })
    }

    @Test
    @Config(shadows = [FoundAddress::class])
    fun aFoundAddressStillShowsOnTheCalendarWithoutANewFix() {
        allowLocationLookups()
        val screen = openScreen(R.id.fragmentRamadan)
        // The fix is the activity's: the location is asked for through it, 500 ms after the screen opens.
        shadowOf(screen.activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.42; longitude = 39.83; time = 1 }
        )
        // One second of clock covers the delayed request; settle then lets the address lookup's
        // result reach the label.
        screen.idle(Duration.ofSeconds(1))
        screen.settle()
        val ramadan = (screen.fragment as FragmentRamadan).binding.layoutFastingTimes
        assertEquals("Makkah, Saudi Arabia", ramadan.tvCurrentAddress.text.toString())

        // GPS is switched off before the calendar opens, so the calendar cannot get a fix of its
        // own; the address it shows must come from what the Ramadan screen already found.
        setGps(false)
        screen.click(ramadan.btnIslamicEvents)
        val calendar = (screen.fragment as FragmentRamadanCalendar).binding
        // The address arrives after the screen opens, so the test waits for the label to be filled
        // rather than reading it at once.
        screen.settleUntil { calendar.tvCurrentAddress.text.isNotEmpty() }
        assertEquals("Makkah, Saudi Arabia", calendar.tvCurrentAddress.text.toString())
    }

    /** Play services on a device with no cached fix: the last location is found, and it is none. */
    @Implements(FusedLocationProviderClient::class)
    class NoCachedFix {
        /**
         * The task completes successfully with a null location, which is the case the screens must
         * treat as "no fix".
         */
        @Implementation
        fun getLastLocation(): Task<Location?> = Tasks.forResult(null)
    }

    @Test
    @Config(shadows = [NoCachedFix::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun withNoCachedFixTheSpinnersStop() {
        allowLocationLookups()
        val screen = openScreen(R.id.fragmentRamadan)
        screen.idle(Duration.ofSeconds(1))
        screen.settle()
        val ramadan = (screen.fragment as FragmentRamadan).binding.layoutFastingTimes
        // A null last location must still hide the location spinner rather than leave it running.
        assertEquals(View.GONE, ramadan.progressLocation.visibility)

        screen.click(ramadan.btnIslamicEvents)
        screen.idle(Duration.ofSeconds(1))
        screen.settle()
        assertEquals(View.GONE, (screen.fragment as FragmentRamadanCalendar).binding.progressAddress.visibility)
    }

    @Test
    fun theCalendarShowsTheMonthsDaysAndStopsAtJanuaryAndDecember() {
        setGps(false)
        storeLocation()
        // GPS is off and a location is stored, so the calendar builds its days from the stored
        // coordinates.
        val screen = openScreen(R.id.fragmentRamadanCalendar)
        val binding = (screen.fragment as FragmentRamadanCalendar).binding
        screen.settleUntil { binding.rvFasting.adapter!!.itemCount > 0 }
        val today = Calendar.getInstance()
        // The first month shown is the current one: one row per day, for example 30 rows in April.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), binding.rvFasting.adapter!!.itemCount)

        // Calendar.MONTH counts from 0, so in April (3) three presses reach January. At January
        // the previous button is hidden, and the 31 rows are January's days.
        repeat(today.get(Calendar.MONTH)) { screen.click(binding.btnPrevious) }
        assertEquals(View.INVISIBLE, binding.btnPrevious.visibility)
        assertEquals(31, binding.rvFasting.adapter!!.itemCount)
        // Eleven presses go from January to December. There the next button is hidden while
        // previous shows again.
        repeat(11) { screen.click(binding.btnNext) }
        assertEquals(View.INVISIBLE, binding.btnNext.visibility)
        assertEquals(View.VISIBLE, binding.btnPrevious.visibility)
        assertEquals(31, binding.rvFasting.adapter!!.itemCount)
    }
}
