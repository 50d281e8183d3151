/*
 * Checks a native ad request against a fixed series of conditions and reports the first one that
 * fails to the callback with a matching message. Only when every check passes and no ad is cached
 * in NativeAdState does it hand the load to AdmobNativePreload on a background coroutine scope.
 * The static NativeAdState.isLoading flag is shared across calls and keeps a second load from
 * starting while one is in progress.
 */
package com.jalsaro.ringtones.ads.natives;

import android.util.Log;

import android.app.Activity;

import callbacks.NativeAdCallback;

import coroutines.BackgroundDispatchers;

import handlers.AdsExceptionHandler;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import scheduling.BackgroundScheduler;

import utils.NativeAdState;

public final class NativeAdLoader {

    /**
     * The checks run in a fixed order and only the first failure is reported: premium, then remote
     * config flag 0, no connection, null activity, finishing or destroyed activity, blank id, and
     * a load already running.
     */
    public static void loadNativeAd(Activity activity, String adId, int remoteConfig, boolean isPremium, boolean isConnected, NativeAdCallback adsCallback) {
        // The handler wraps the callback, so errors thrown inside the coroutine scope below are
        // routed to it rather than lost.
        AdsExceptionHandler adsInfo = new AdsExceptionHandler(adsCallback);
        if (isPremium) {
            Log.e("AdsInformation", "onAdFailedToLoad -> Premium user");
            adsCallback.onAdFailed("onAdFailedToLoad -> Premium user");
            return;
        }
        if (remoteConfig == 0) {
            Log.e("AdsInformation", "onAdFailedToLoad -> Remote config is off");
            adsCallback.onAdFailed("onAdFailedToLoad -> Remote config is off");
        } else if (!isConnected) {
            Log.e("AdsInformation", "onAdFailedToLoad -> Internet is not connected");
            adsCallback.onAdFailed("onAdFailedToLoad -> Internet is not connected");
        } else if (activity == null) {
            Log.e("AdsInformation", "onAdFailedToLoad -> Context is null");
            adsCallback.onAdFailed("onAdFailedToLoad -> Context is null");
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e("AdsInformation", "onAdFailedToLoad -> activity is finishing or destroyed");
            adsCallback.onAdFailed("onAdFailedToLoad -> activity is finishing or destroyed");
        } else if (StringsKt.trim(adId).toString().length() == 0) {
            Log.e("AdsInformation", "onAdFailedToLoad -> Ad id is empty");
            adsCallback.onAdFailed("onAdFailedToLoad -> Ad id is empty");
        } else if (NativeAdState.isLoading) {
            Log.e("AdsInformation", "onAdFailedToLoad -> native is loading...");
            adsCallback.onAdFailed("onAdFailedToLoad -> native is loading...");
        } else {
            try {
                // The flag is set before the hand-off so a call arriving during the load hits the
                // "native is loading..." branch. It is cleared here only when an ad is already
                // cached or the hand-off throws.
                NativeAdState.isLoading = true;
                if (NativeAdState.nativeAd == null) {
                    BackgroundScheduler scheduler = BackgroundDispatchers.background;
                    scheduler.getClass();
                    // The scope combines the background scheduler with the exception handler, so
                    // the preload runs off the calling thread and its uncaught errors reach the
                    // callback.
                    AdmobNativePreload.loadNativeAds(CoroutineScopeKt.CoroutineScope(scheduler.plus(adsInfo)), activity, adId, adsCallback);
                } else {
                    // No callback method is called in this branch; the only result is the log
                    // line.
                    NativeAdState.isLoading = false;
                    Log.e("AdsInformation", "Native is already loaded");
                }
            } catch (Exception e) {
                // Only errors thrown while setting up the load are caught here; clearing the flag
                // lets a later call try again.
                NativeAdState.isLoading = false;
                Log.e("AdsInformation", String.valueOf(e.getMessage()));
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                adsCallback.onAdFailed(String.valueOf(e.getMessage()));
            }
        }
    }
}
