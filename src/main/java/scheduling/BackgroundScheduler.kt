/*
 * Forwards every block to Dispatchers.IO, so coroutines started on it share the IO pool's threads
 * and its limits.
 */
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** The dispatcher for background work (blocking and network loads): it runs on the IO pool. */
class BackgroundScheduler : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
}
