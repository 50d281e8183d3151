/*
 * An untyped single-method callback; each receiver must cast the result itself.
 */
package callbacks

/** Handed the result of a request, such as whether a permission was granted. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
