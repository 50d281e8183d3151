/*
 * Shows a year of fasting times for the device's last known position, one month at a time, with
 * the current address and today's date. setupViews starts fetchValues, which checks the GPS
 * provider and the fine-location permission, and then either asks for that permission or opens the
 * location settings. Once access is held, getCurrentLocation saves the coordinates in shared
 * preferences, setupFastingValues computes the year from them, and findAddress reverse-geocodes a
 * place name into the same preferences. fastingTimes and currentMonthIndex are the state that
 * showMonth reads. onResume recomputes from the saved coordinates, so no new location fix is
 * needed.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui

import adapters.FastingAdapter
import analytics.logEvent
import analytics.logException
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import base.BaseFragment
import clicks.setOnClick
import com.google.android.gms.location.LocationServices
import com.landavo.sonicopt.manager.PrayerTimeManager
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentRamadanCalendarBinding
import com.jalsaro.ringtones.helpers.extensions.launchWhenResumed
import com.jalsaro.ringtones.presentation.dialogs.showRingtoneDialog
import di.PrayerDiComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CalculationMethod
import model.CalculationSettings
import strings.getStringSafe
import timing.runAfterDelay
import utils.showPermissionDialog
import utils.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FragmentRamadanCalendar :
    BaseFragment<FragmentRamadanCalendarBinding>(FragmentRamadanCalendarBinding::inflate) {
    /**
     * Null until a computation succeeds; showMonth only uses it when it holds exactly 12 lists,
     * one per month.
     */
    var fastingTimes: List<List<Any?>>? = null
    val diComponent by lazy { PrayerDiComponent() }
    private val adapterFasting by lazy { FastingAdapter() }
    private val prayerTimeManager = PrayerTimeManager()
    /**
     * Starts at the month in which the fragment is created, so in March it is 2 and the third list
     * is shown first.
     */
    private var currentMonthIndex = Calendar.getInstance().get(Calendar.MONTH)  // 0 … 11

    // failures of the address lookup coroutine are swallowed
    private val scope = CoroutineExceptionHandler { _, _ -> }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * that before the fragment is created; the granted flag and this fragment go to
     * CalendarPermissionCallback.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            CalendarPermissionCallback(this).onResult(isGranted)
        }

    /** The location permission request, as the settings click reads it. */
    @JvmField
    val permissionLauncher = locationPermissionLauncher

    /**
     * The lint check is suppressed because callers reach this only after fetchValues has found the
     * permission granted, or through onPermissionGranted.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // The spinner is cleared later by the no-internet branch, the failure listener, a null
        // location, or the finally block in findAddress.
        setLoading(true)
        if (diComponent.internetManager.isConnected()) {
            try {
                activity?.let { context ->
                    val task = LocationServices.getFusedLocationProviderClient(context).lastLocation

                    // lastLocation may yield null when no recent fix exists. Handling waits for
                    // the resumed state, so views are only touched while the screen is in front.
                    task.addOnSuccessListener { location: Location? ->
                        launchWhenResumed {
                            // The coordinates are stored as floats before setupFastingValues runs,
                            // because that method reads them back from preferences. apply updates
                            // the in-memory values at once.
                            location?.let { loc ->
                                diComponent.prayerPreferences.sharedPreferences.edit()
                                    .putFloat("my_current_latitude", loc.latitude.toFloat())
                                    .apply()

                                diComponent.prayerPreferences.sharedPreferences.edit()
                                    .putFloat("my_current_longitude", loc.longitude.toFloat())
                                    .apply()
                                setupFastingValues()
                                // The address lookup runs on its own coroutine and does not hold
                                // up the fasting table.
                                findAddress(loc)
                            } ?: setLoading(false)
                        }
                    }

                    task.addOnFailureListener {
                        setLoading(false)
                    }
                }
            } catch (e: Exception) {
                // location lookup failures are ignored
            }
        } else {
            activity.showToast(R.string.no_internet)
            setLoading(false)
        }
    }

    /**
     * Geocoder.getFromLocation blocks, so it runs on the IO dispatcher and asks for at most one
     * result. The label falls back from the first address line to subLocality, then adminArea,
     * then the unknown string. If only adminArea is set, that area name is shown and saved.
     */
    private fun findAddress(location: Location) {
        activity?.let {
            // A new scope is made on each call and carries the swallowing handler; the UI writes
            // below check isAdded themselves.
            CoroutineScope(Dispatchers.Main + scope).launch {
                try {
                    val addresses = withContext(Dispatchers.IO) {
                        @Suppress("DEPRECATION")
                        Geocoder(
                            it,
                            Locale.getDefault()
                        ).getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        )
                    }
                    // A null or empty result shows the unknown text and leaves the saved address
                    // unchanged.
                    if (!addresses.isNullOrEmpty()) {
                        val address = addresses[0]
                        val addressString =
                            address.getAddressLine(0)
                                ?: address.subLocality
                                ?: address.adminArea
                                ?: it.getStringSafe(
                                    R.string.unknown
                                )

                        launchWhenResumed {
                            if (isAdded) {
                                activity?.runOnUiThread {
                                    binding?.tvCurrentAddress?.text = addressString
                                    // The saved address is what setupFastingValues later puts in
                                    // the address view after a successful computation.
                                    diComponent.prayerPreferences.sharedPreferences.edit().putString("my_current_address", addressString).apply()
                                }
                            }
                        }
                    } else {
                        showUnknownAddress()
                    }
                } catch (e: Exception) {
                    logException("LocationTag", e)
                    showUnknownAddress()
                } finally {
                    // Runs on success, on an empty result and on an exception, so the spinner
                    // always stops once the lookup ends.
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Checks isAdded again because the permission result can arrive while the fragment is leaving.
     */
    fun onPermissionGranted() {
        launchWhenResumed {
            if (isAdded) {
                getCurrentLocation()
            }
        }
    }

    /**
     * Does nothing unless the fragment is attached and there are 12 months. It then submits the
     * selected month and hides the arrow at either end, so at index 0 only Next shows. INVISIBLE
     * keeps the layout space the button takes.
     */
    private fun showMonth() {
        if (!isAdded) return
        val months = fastingTimes
        if (months == null || months.size != 12) return

        try {
            adapterFasting.submitList(months[currentMonthIndex])

            binding!!.btnPrevious.visibility =
                if (currentMonthIndex == 0) View.INVISIBLE else View.VISIBLE

            binding!!.btnNext.visibility =
                if (currentMonthIndex == 11) View.INVISIBLE else View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * The address view is selected only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        binding!!.tvCurrentAddress.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        binding!!.tvCurrentAddress.isSelected = true
        // Rebuilds the table from the saved coordinates on each resume, including the return from
        // the location settings screen.
        setupFastingValues()
    }

    override fun setupViews() {
        binding!!.rvFasting.adapter = adapterFasting
        setupClicks()
        // The provider adds no items and consumes no selection. Tying it to viewLifecycleOwner
        // removes it when the view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner)
        fetchValues()
        val currentCalendar = android.icu.util.Calendar.getInstance()
        // Formats as the weekday name, a two-digit day, the short month name and a four-digit
        // year, in the default locale.
        val sdf = SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())
        val formattedDate = sdf.format(currentCalendar.time)
        binding!!.tvCurrentDate.text = formattedDate

        logEvent("calendar_screen")
    }

    private fun setupClicks() {
        // Tapping the toolbar runs the whole GPS, permission and location flow again.
        binding!!.toolbar.setOnClick {
            fetchValues()
        }
        binding!!.btnNext.setOnClick {
            // Keeps the index within 0..11, matching the 12 monthly lists that showMonth expects.
            if (currentMonthIndex < 11) {
                currentMonthIndex++
                showMonth()
            }
        }

        binding!!.btnPrevious.setOnClick {
            if (currentMonthIndex > 0) {
                currentMonthIndex--
                showMonth()
            }
        }
    }

    /**
     * Decides among three paths. If the GPS provider is off, a dialog links to the location
     * settings. If the permission is missing, it is requested, first through a dialog when the
     * system asks for a rationale. If the permission is held, the location is read. An exception
     * in either check counts as off or not granted.
     */
    private fun fetchValues() {
        val isGpsEnabled = activity?.let { context ->
            try {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                logException("isGpsEnabledTag", e)
                false
            }
        } ?: false

        if (isGpsEnabled) {
            val hasPermission = try {
                activity?.let { context ->
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } ?: false
            } catch (e: Exception) {
                logException("isGpsEnabledTag", e)
                false
            }

            if (hasPermission) {
                // The location is read 500 ms later, and only when the fragment is resumed and
                // attached.
                runAfterDelay(500L) {
                    launchWhenResumed {
                        if (isAdded) {
                            getCurrentLocation()
                        }
                    }
                }
            } else {
                // The system returns true here after the user has denied the permission once
                // without choosing not to be asked again. requireActivity throws if the fragment
                // is detached.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    activity.showPermissionDialog(
                        R.string.title,
                        R.string.proceed_with_flow_diff_flow
                    ) {
                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                } else {
                    try {
                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } catch (e: Exception) {
                        logException("requestCameraPermission", e)
                    }
                }
            }
        } else {
            activity.showRingtoneDialog(
                getString(R.string.disable_in_setting_helper),
                getString(R.string.enable_from_settings_desp),
                R.drawable.ic_location_off_24px
            ) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Posts to the UI thread because it is called from Task listeners and from the coroutine's
     * finally block. It does nothing when the fragment is detached.
     */
    private fun setLoading(loading: Boolean) {
        if (!isAdded) return
        try {
            activity?.runOnUiThread {
                binding?.progressAddress?.visibility = if (loading) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupFastingValues() {
        val prefs = diComponent.prayerPreferences
        // 0f is the default for a missing key, so a stored latitude or longitude of exactly zero
        // is also treated as no location and shows the error text.
        val latitude = prefs.sharedPreferences.getFloat("my_current_latitude", 0f)
        val longitude = prefs.sharedPreferences.getFloat("my_current_longitude", 0f)

        if (latitude == 0f || longitude == 0f) {
            launchWhenResumed {
                if (isAdded) {
                    binding!!.tvCurrentAddress.text =
                        activity.getStringSafe(R.string.error_fetching_calender)
                }
            }
            return
        }

        // Compute prayer times
        val lat = latitude.toDouble()
        val lon = longitude.toDouble()
        val highLat = prefs.getHighLatitudeAdjustment()
        val conv = prefs.getPrayerTimeConvention()
        val format = prefs.getTimeFormat()
        // The sehri and iftar correction minutes default to 0 each and are passed in that order.
        val correction: CalculationMethod = CalculationMethod(
            prefs.sharedPreferences.getInt("my_sehri_correction_minutes", 0),
            prefs.sharedPreferences.getInt("my_iftar_correction_minutes", 0),
        )
        val customAngles = CalculationSettings(prefs.fajrAngle, prefs.ishaAngle)

        // On success the year is stored and the selected month is shown. The address view then
        // gets the saved address, or "----" when none has been saved yet.
        prayerTimeManager.fetchCurrentYearFastingTimes(
            lat, lon,
            highLat, conv, format,
            correction,
            customAngles
        ) { result ->
            if (result.isSuccess) {
                fastingTimes = result.getOrNull()
                showMonth()
                launchWhenResumed {
                    if (isAdded) {
                        binding!!.tvCurrentAddress.text = prefs.sharedPreferences.getString(
                            "my_current_address", "----"
                        ).toString()
                    }
                }
            }
            // A failure shows the same error text as missing coordinates, and any table already
            // shown stays in place.
            if (result.isFailure) {
                launchWhenResumed {
                    if (isAdded) {
                        binding!!.tvCurrentAddress.text =
                            activity.getStringSafe(R.string.error_fetching_calender)
                    }
                }
            }
        }
    }

    /**
     * Unlike findAddress, this does not write to preferences, so an earlier saved address still
     * comes back after the next successful computation.
     */
    private fun showUnknownAddress() {
        launchWhenResumed {
            if (isAdded) {
                try {
                    activity?.runOnUiThread {
                        binding?.tvCurrentAddress?.text = activity.getStringSafe(R.string.unknown)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
