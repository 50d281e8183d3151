/*
 * Holds one BackgroundScheduler, created when the object is first accessed.
 */
package coroutines

import scheduling.BackgroundScheduler

object BackgroundDispatchers {
    @JvmField
    val background = BackgroundScheduler()
}
