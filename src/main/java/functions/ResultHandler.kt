/*
 * Has a single abstract method, so a Kotlin lambda can be passed wherever one is expected.
 */
package functions

/** Handed a value once it is delivered. */
fun interface ResultHandler {
    fun invoke(value: Any?)
}
