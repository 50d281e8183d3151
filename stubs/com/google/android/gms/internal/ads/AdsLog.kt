/* Stand-in for the ad SDK's logger (see RewardedAd). */
package com.google.android.gms.internal.ads

import android.util.Log

object AdsLog {
    @JvmStatic
    fun warn(message: String, throwable: Throwable) {
        Log.w("Ads", message, throwable)
    }
}
