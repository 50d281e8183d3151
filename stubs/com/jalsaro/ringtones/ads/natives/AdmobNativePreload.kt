/*
 * Stand-in for the ad network behind NativeAdLoader (no ad network here): a load never fills, so it
 * clears the loading flag and reports the failure on the main thread.
 */
package com.jalsaro.ringtones.ads.natives

import android.app.Activity
import android.util.Log
import callbacks.NativeAdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.NativeAdState

object AdmobNativePreload {
    @JvmStatic
    fun loadNativeAds(scope: CoroutineScope, activity: Activity, adId: String, adsCallback: NativeAdCallback) {
        scope.launch(Dispatchers.Main) {
            NativeAdState.isLoading = false
            Log.e("AdsInformation", "onAdFailedToLoad -> No fill for $adId")
            adsCallback.onAdFailed("onAdFailedToLoad -> No fill")
        }
    }
}
