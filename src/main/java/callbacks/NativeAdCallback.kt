/*
 * A single-method interface that receives the failure message of a native ad load.
 */
package callbacks

/** Told why a native ad load ended without an ad. */
fun interface NativeAdCallback {
    fun onAdFailed(message: String)
}
