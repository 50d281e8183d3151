/*
 * Installed in a coroutine context, it receives exceptions that escape a native ad load and turns
 * each one into an onAdFailed call.
 */
package handlers

import callbacks.NativeAdCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import utils.NativeAdState

/** Turns a crash of a native ad load into a reported failure, and frees the loader for the next load. */
class AdsExceptionHandler(private val callback: NativeAdCallback) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The flag is cleared before the callback runs, so code in onAdFailed already sees no load
        // under way. A null message reaches onAdFailed as the text "null".
        NativeAdState.isLoading = false
        callback.onAdFailed(exception.message.toString())
    }
}
