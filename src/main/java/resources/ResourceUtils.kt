/*
 * Lets callers that may lack a context fetch a string by resource id in one call, with no null
 * check of their own.
 */
package resources

import android.content.Context

/** Resource strings that read as "" when there is no context. */
object ResourceUtils {
    @JvmStatic
    fun getString(context: Context?, resId: Int): String = context?.getString(resId) ?: ""
}
