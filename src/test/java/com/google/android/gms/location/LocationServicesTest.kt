/*
 * Checks that the fused location client reports the platform LocationManager's last known fix.
 * With fine-location permission granted and nothing stored, the last-location task is
 * unsuccessful. Once the shadow GPS provider is enabled and given a fix, the same client returns
 * that fix. So each read of lastLocation must consult the manager afresh.
 */
package com.google.android.gms.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theLastLocationIsThePlatformsAndThereIsNoneAtFirst() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = LocationServices.getFusedLocationProviderClient(context)
        // No fix has been stored for any provider yet, so this first read must fail rather than
        // return an empty or zero location.
        assertFalse(client.lastLocation.isSuccessful)

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.86; longitude = 67.01; time = 1000 }
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // The 1e-9 tolerance means the exact latitude 24.86 set on the fix must come back, not a
        // rounded value.
        assertEquals(24.86, client.lastLocation.result.latitude, 1e-9)
    }
}
