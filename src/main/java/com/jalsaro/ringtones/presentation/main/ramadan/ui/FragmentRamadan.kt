/*
 * Shows today's sehri and iftar times, the device's current address and the date on a Ramadan
 * screen, above a fixed list of five dua items. fetchValues checks that GPS is on and fine
 * location permission is held, asks for it or sends the user to location settings otherwise, and
 * then calls getCurrentLocation. That reads the fused provider's last location, saves latitude and
 * longitude to shared preferences, and hands the fix to findAddress, which reverse-geocodes it on
 * the IO dispatcher. setupFastingValues reads the saved coordinates back, so it works on every
 * resume as well as after a new fix. Most UI writes are wrapped in launchWhenResumed with an
 * isAdded check, because they come from callbacks that can arrive after the fragment has left.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar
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
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import com.google.android.gms.location.LocationServices
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentRamadanBinding
import com.jalsaro.ringtones.helpers.extensions.launchWhenResumed
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.dialogs.showSetupRingtoneDialog
import com.jalsaro.ringtones.presentation.main.ramadan.adapters.RamadanAdapter
import com.jalsaro.ringtones.presentation.main.ramadan.datamodel.RamadanItem
import di.PrayerDiComponent
import dialogs.DialogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.RamadanItemClickListener
import logging.Logger
import model.CalculationMethod
import model.CalculationSettings
import model.DailyFastingTimes
import resources.ResourceUtils
import timing.Delay
import clicks.setOnClick
import java.text.SimpleDateFormat
import java.util.Locale

class FragmentRamadan :
    BaseFragment<FragmentRamadanBinding>(FragmentRamadanBinding::inflate), RamadanItemClickListener {

    /**
     * Created on first use, with the fragment itself as the click listener for the dua rows.
     */
    private val adapterFeed by lazy { RamadanAdapter(this) }
    /**
     * Supplies internetManager and prayerPreferences, the connectivity check and the shared
     * preferences that carry coordinates, address and corrections between the steps below.
     */
    private val diComponent by lazy { PrayerDiComponent() }
    private val prayerTimeManager = com.landavo.sonicopt.manager.PrayerTimeManager()
    /**
     * Attached only to the coroutine in findAddress, so an exception escaping that coroutine is
     * printed rather than crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Granted goes on with the location request; a denial offers the app's settings.
        RamadanPermissionCallback(this).onResult(isGranted)
    }

    /**
     * Public entry that starts the location request, but only if the fragment is still added when
     * launchWhenResumed runs the block.
     */
    fun onPermissionGranted() {
        launchWhenResumed {
            if (isAdded) {
                getCurrentLocation()
            }
        }
    }

    /**
     * Turns the spinner on first, and each path below must turn it off again. Without a connection
     * from internetManager it shows the GPS toast and stops there.
     */
    private fun getCurrentLocation() {
        setLoading(true)
        if (diComponent.internetManager.isConnected()) {
            try {
                val currentActivity = activity
                if (currentActivity != null) {
                    // lastLocation returns the cached fix and may give null when none exists,
                    // which is handled by the else branch below.
                    val task = LocationServices.getFusedLocationProviderClient(currentActivity).lastLocation
                    task.addOnSuccessListener { location: Location? ->
                        launchWhenResumed {
                            if (location != null) {
                                // Coordinates are saved as Float, which keeps about seven
                                // significant digits. They must be written before
                                // setupFastingValues, because that method reads them back from
                                // preferences rather than taking the location as an argument.
                                diComponent.prayerPreferences.sharedPreferences.edit()
                                    .putFloat("my_current_latitude", location.latitude.toFloat()).apply()
                                diComponent.prayerPreferences.sharedPreferences.edit()
                                    .putFloat("my_current_longitude", location.longitude.toFloat()).apply()
                                setupFastingValues()
                                findAddress(location)
                            } else {
                                setLoading(false)
                            }
                        }
                    }
                    // On failure the spinner is hidden here. On success it is hidden in
                    // findAddress's finally block, or above when there is no fix.
                    task.addOnFailureListener { setLoading(false) }
                }
            } catch (e: Exception) {
            }
        } else {
            DialogUtils.showToast(activity, R.string.error_turn_on_gps)
            setLoading(false)
        }
    }

    /**
     * Runs in a new CoroutineScope on Main that is not tied to the fragment's lifecycle, so the
     * result is posted back through launchWhenResumed and isAdded. Nothing happens when the
     * fragment has no activity.
     */
    private fun findAddress(location: Location) {
        val currentActivity = activity
        if (currentActivity != null) {
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                try {
                    // The Geocoder lookup blocks, so it runs on the IO dispatcher and asks for at
                    // most one result.
                    val addresses = withContext(Dispatchers.IO) {
                        val geocoder = Geocoder(currentActivity, Locale.getDefault())
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    }
                    if (!addresses.isNullOrEmpty()) {
                        val address = addresses[0]
                        // Fallback chain: the first address line, then subLocality, then
                        // adminArea. If the first address has only adminArea, that value is shown.
                        // If all three are null, the unnamed-road string is used instead.
                        val addressLine = address.getAddressLine(0)
                            ?: address.subLocality
                            ?: address.adminArea
                        val currentAddress = addressLine
                            ?: ResourceUtils.getString(currentActivity, R.string.str_unnamed_road)
                        launchWhenResumed {
                            if (isAdded) {
                                activity?.runOnUiThread {
                                    binding?.layoutFastingTimes?.tvCurrentAddress?.text = currentAddress
                                    // Saved so that setupFastingValues can show the address on
                                    // later resumes without geocoding again.
                                    diComponent.prayerPreferences.sharedPreferences.edit().putString("my_current_address", currentAddress).apply()
                                }
                            }
                        }
                    } else {
                        // Reached when geocoding returns null or an empty list.
                        showUnknownAddress()
                    }
                } catch (e: Exception) {
                    Logger.logException("LocationTag", e)
                    showUnknownAddress()
                } finally {
                    // Hides the spinner whether geocoding found an address, found nothing or
                    // threw.
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Writes the unnamed-road text into the address view, again only while the fragment is resumed
     * and added.
     */
    private fun showUnknownAddress() {
        launchWhenResumed {
            if (isAdded) {
                try {
                    activity?.runOnUiThread {
                        binding?.layoutFastingTimes?.tvCurrentAddress?.text =
                            ResourceUtils.getString(activity, R.string.str_unnamed_road)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops the marquee when leaving the screen, and onResume turns it back on.
     */
    override fun onPause() {
        super.onPause()
        // Stops the marquee of the address text
        binding!!.layoutFastingTimes.tvCurrentAddress.isSelected = false
    }

    /**
     * Recomputes the times from the saved coordinates and preferences each time the screen
     * returns, so changed settings show without a new location fix.
     */
    override fun onResume() {
        super.onResume()
        binding!!.layoutFastingTimes.tvCurrentAddress.isSelected = true
        setupFastingValues()
    }

    override fun setupViews() {
        binding!!.rvRamadanDua.adapter = adapterFeed
        binding!!.rvRamadanDua.isNestedScrollingEnabled = false

        val context = context
        // Each item pairs a title resource, an inline Arabic text and a translation resource. The
        // order added here is the order submitted to the adapter.
        val list = ArrayList<RamadanItem>()
        list.add(
            RamadanItem(
                ResourceUtils.getString(context, R.string.ramadan_dua_title_1),
                "\u0648\u064e\u0628\u0650\u0635\u064e\u0648\u0652\u0645\u0650 \u063a\u064e\u062f\u064d \u0646\u064e\u0651\u0648\u064e\u064a\u0652\u062a\u064f \u0645\u0650\u0646\u0652 \u0634\u064e\u0647\u0652\u0631\u0650 \u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646\u064e",
                ResourceUtils.getString(context, R.string.ramadan_dua_translation_1)
            )
        )
        list.add(
            RamadanItem(
                ResourceUtils.getString(context, R.string.ramadan_dua_title_2),
                "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0644\u064e\u0643\u064e \u0635\u064f\u0645\u0652\u062a\u064f \u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0631\u0650\u0632\u0652\u0642\u0650\u0643\u064e \u0623\u064e\u0641\u0652\u0637\u064e\u0631\u0652\u062a\u064f \u0648\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064e \u062a\u064e\u0648\u064e\u0643\u0651\u064e\u0644\u0652\u062a\u064f",
                ResourceUtils.getString(context, R.string.ramadan_dua_translation_2)
            )
        )
        list.add(
            RamadanItem(
                ResourceUtils.getString(context, R.string.ramadan_dua_title_3),
                "\u0631\u064e\u0651\u0628\u0650\u0651 \u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0648\u064e\u0627\u0631\u0652\u062d\u064e\u0645\u0652 \u0648\u064e\u0623\u064e\u0646\u062a\u064e \u062e\u064e\u064a\u0652\u0631\u064f \u0627\u0644\u0631\u064e\u0651\u0627\u062d\u0650\u0645\u0650\u064a\u0646",
                ResourceUtils.getString(context, R.string.ramadan_dua_translation_3)
            )
        )
        list.add(
            RamadanItem(
                ResourceUtils.getString(context, R.string.ramadan_dua_title_4),
                "\u0627\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u06c1\u064e \u0631\u064e\u0628\u0650\u0651\u06cc \u0645\u0650\u0646\u0652 \u06a9\u064f\u0644\u0650\u0651 \u0632\u064e\u0646\u0652\u0628\u064d \u0648\u064e\u0651 \u0627\u064e\u062a\u064f\u0648\u0652\u0628\u064f \u0627\u0650\u0644\u064e\u06cc\u0652\u06c1\u0650",
                ResourceUtils.getString(context, R.string.ramadan_dua_translation_4)
            )
        )
        list.add(
            RamadanItem(
                ResourceUtils.getString(context, R.string.ramadan_dua_title_5),
                "\u0627\u064e\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u062c\u0650\u0631\u0652\u0646\u0650\u064a \u0645\u0650\u0646\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631\u0650",
                ResourceUtils.getString(context, R.string.ramadan_dua_translation_5)
            )
        )
        adapterFeed.submitList(list)

        setupClicks()
        // Clears the host activity's menu while this view exists. Tying the provider to
        // viewLifecycleOwner removes it automatically when the view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner)

        // Starts the permission and location flow each time the view is set up. The refresh icon
        // reruns the same flow.
        fetchValues()
        // Formats the current date with the full weekday name, a two-digit day, a short month name
        // and a four-digit year in the default locale.
        binding!!.layoutFastingTimes.tvCurrentDate.text =
            SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

        Logger.logEvent("asmaul_husna_screen")
    }

    private fun setupClicks() {
        binding!!.layoutFastingTimes.btnIslamicEvents.setOnClick {
            navigateTo(
                R.id.fragmentRamadan,
                ActionOnlyNavDirections(R.id.action_fragmentInAppScreen_to_fragmentIslamicEvent)
            )
        }
        binding!!.layoutFastingTimes.ivRefreshLocation.setOnClick { fetchValues() }
    }

    /**
     * Chooses one of four paths. If GPS is off, a dialog offers the location settings. If
     * permission is held, the location request starts. If a rationale is due, it is shown before
     * asking. Otherwise permission is requested directly.
     */
    private fun fetchValues() {
        // If there is no activity, or the provider check throws, GPS is treated as disabled.
        val isGpsEnabled = activity?.let {
            try {
                (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                Logger.logException("isGpsEnabledTag", e)
                false
            }
        } ?: false
        if (isGpsEnabled) {
            // A missing activity or an exception here counts as permission not granted, which
            // leads to a request.
            val isPermissionGranted = activity?.let {
                try {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } catch (e: Exception) {
                    Logger.logException("isGpsEnabledTag", e)
                    false
                }
            } ?: false
            if (isPermissionGranted) {
                // Runs the request 500 ms later through Delay.runAfter. It checks isAdded again
                // because the fragment may have left during the wait.
                Delay.runAfter(500L) {
                    launchWhenResumed {
                        if (isAdded) {
                            getCurrentLocation()
                        }
                    }
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // The request is launched only when the user taps the proceed button. Dismissing
                // the dialog leaves the screen without location.
                DialogUtils.showRationaleDialog(
                    activity,
                    R.string.content_dialog_request_location,
                    R.string.proceed
                ) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else {
                try {
                    // Launch errors are logged and swallowed, which leaves the fasting fields with
                    // whatever they last showed.
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                } catch (e: Exception) {
                    Logger.logException("requestCameraPermission", e)
                }
            }
        } else {
            // GPS is off, so the permission state is not checked. Accepting the dialog opens the
            // system location settings.
            activity.showSetupRingtoneDialog(
                getString(R.string.location_req_title),
                getString(R.string.location_req_message),
                R.drawable.ic_box_location
            ) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. The change is posted to the UI thread because
     * callers include location task callbacks and the coroutine's finally block.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isAdded) {
            try {
                activity?.runOnUiThread {
                    binding?.layoutFastingTimes?.progressLocation?.visibility =
                        if (isLoading) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Treats a saved value of exactly 0 in either latitude or longitude as no location. Both must
     * be nonzero before fetchTodayFastingTimes is called. The sehri and iftar corrections are read
     * as minutes and default to 0.
     */
    fun setupFastingValues() {
        val prefs = diComponent.prayerPreferences
        if (prefs.sharedPreferences.getFloat("my_current_latitude", 0.0f) != 0.0f &&
            prefs.sharedPreferences.getFloat("my_current_longitude", 0.0f) != 0.0f
        ) {
            prayerTimeManager.fetchTodayFastingTimes(
                prefs.sharedPreferences.getFloat("my_current_latitude", 0.0f).toDouble(),
                prefs.sharedPreferences.getFloat("my_current_longitude", 0.0f).toDouble(),
                prefs.highLatitudeAdjustment,
                prefs.prayerTimeConvention,
                prefs.timeFormat,
                CalculationMethod(
                    prefs.sharedPreferences.getInt("my_sehri_correction_minutes", 0),
                    prefs.sharedPreferences.getInt("my_iftar_correction_minutes", 0),
                ),
                CalculationSettings(prefs.fajrAngle, prefs.ishaAngle)
            ) { result: Result<DailyFastingTimes> ->
                result.onSuccess { times ->
                    launchWhenResumed {
                        if (isAdded) {
                            // Shows the address saved by findAddress, or "----" if none has been
                            // saved yet.
                            binding!!.layoutFastingTimes.tvCurrentAddress.text =
                                prefs.sharedPreferences.getString("my_current_address", "----").toString()
                            binding!!.layoutFastingTimes.tvSehriTime.text = times.sehri
                            binding!!.layoutFastingTimes.tvIftarTime.text = times.iftar
                        }
                    }
                }
                // A failed calculation shows the same turn-on-location text in all three fields as
                // the no-coordinates path below.
                result.onFailure {
                    launchWhenResumed {
                        if (isAdded) {
                            binding!!.layoutFastingTimes.tvCurrentAddress.text =
                                ResourceUtils.getString(activity, R.string.str_turn_on_location)
                            binding!!.layoutFastingTimes.tvSehriTime.text =
                                ResourceUtils.getString(activity, R.string.str_turn_on_location)
                            binding!!.layoutFastingTimes.tvIftarTime.text =
                                ResourceUtils.getString(activity, R.string.str_turn_on_location)
                        }
                    }
                }
            }
            return
        }
        // Reached only when no usable coordinates are saved, for example before the first
        // successful fix.
        launchWhenResumed {
            if (isAdded) {
                binding!!.layoutFastingTimes.tvCurrentAddress.text =
                    ResourceUtils.getString(activity, R.string.str_turn_on_location)
                binding!!.layoutFastingTimes.tvSehriTime.text =
                    ResourceUtils.getString(activity, R.string.str_turn_on_location)
                binding!!.layoutFastingTimes.tvIftarTime.text =
                    ResourceUtils.getString(activity, R.string.str_turn_on_location)
            }
        }
    }
}
