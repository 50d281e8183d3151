/*
 * Resolves a ringtone resource through a TypedValue to the raw resource behind it.
 */
package support

import android.content.Context
import android.util.TypedValue

/** Finds the audio file behind a ringtone's resource id. */
object RingtoneLookup {
    /** The raw resource id and the file name of the audio that [resId] names (its own id, or an alias). */
    fun find(context: Context, resId: Int): Pair<Int, String> {
        val value = TypedValue()
        // With resolveRefs true, alias references are followed to the final resource, so
        // resourceId is its id and string is its path. From a path such as "res/raw/tone.mp3",
        // only "tone.mp3" is kept.
        context.resources.getValue(resId, value, true)
        return value.resourceId to value.string.toString().substringAfterLast('/')
    }
}
