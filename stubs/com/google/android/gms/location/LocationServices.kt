/*
 * Stand-in for Play services' fused location provider (a device service): the last location comes
 * from the platform's LocationManager, handed back as a Task.
 */
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    /** The newest last-known fix of the enabled providers; fails when there is none or access is denied. */
    val lastLocation: Task<Location>
        get() = try {
            val manager = context.getSystemService(LocationManager::class.java)
            // With no fix this stub fails the task, whereas Play services' lastLocation succeeds
            // with null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                ?.let { Tasks.forResult(it) } ?: Tasks.forException(IllegalStateException("No last known location"))
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
}
