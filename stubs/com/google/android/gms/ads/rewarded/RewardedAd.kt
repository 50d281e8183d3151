/*
 * Stand-in for the ad SDK's rewarded ad (no ad network here, so none is ever loaded): service is its
 * remote side, show shows it.
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.os.RemoteException
import com.google.android.gms.internal.ads.ContentCallbackWrapper

class RewardedAd {
    @JvmField
    var service: RewardedAdService? = null

    /**
     * Does nothing here, unlike the SDK, which displays the ad.
     */
    fun show(activity: Activity) = Unit
}

interface RewardedAdService {
    @Throws(RemoteException::class)
    fun setContentCallback(callback: ContentCallbackWrapper)
}
