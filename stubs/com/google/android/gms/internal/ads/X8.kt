/*
 * Stand-in for the ad SDK's rewarded ad (no ad network here, so none is ever loaded): c is its
 * remote service, b shows it.
 */
package com.google.android.gms.internal.ads

import android.app.Activity
import android.os.RemoteException
import c2.r_2

class X8 {
    @JvmField
    var c: RewardedAdService? = null

    fun b(activity: Activity) = Unit
}

interface RewardedAdService {
    @Throws(RemoteException::class)
    fun K3(callback: r_2)
}
