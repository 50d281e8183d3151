/*
 * Process-wide mutable state for the native ad preload; AdsExceptionHandler resets isLoading when
 * a load fails.
 */
package utils

/** The native ad preload's state: a load is under way, and the ad it left (none yet). */
object NativeAdState {
    @JvmField
    var isLoading = false

    @JvmField
    var nativeAd: Any? = null
}
