/*
 * Carries one untyped result, so the receiver must cast it; ConfigCompleteListener passes false on
 * failure.
 */
package functions

/** Handed the outcome of an asynchronous check, such as TRUE or FALSE from the Remote Config check. */
fun interface ResultCallback {
    fun invoke(result: Any?)
}
