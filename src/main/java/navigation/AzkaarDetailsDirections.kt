/*
 * The two details screens share one argument. The directions put an AzkaarItem into a Bundle under
 * "item", and FazailDetailsArgs reads it back.
 */
package navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem

/** Opens the azkaar details screen with [item] as its "item" argument. */
open class AzkaarDetailsDirections(
    private val item: AzkaarItem,
    override val actionId: Int = R.id.dest_fazail_details
) : NavDirections {
    /**
     * A new Bundle is built on each read, holding the item as a Parcelable.
     */
    override val arguments: Bundle get() = bundleOf("item" to item)
}

/** Opens the fazail (hadith) details screen with [item] as its "item" argument. */
class FazailDetailsDirection(item: AzkaarItem) : AzkaarDetailsDirections(item, R.id.fazailDetailsFragment)

/** The "item" argument of both details screens; the fazail screen reads it as [azkaar]. */
class FazailDetailsArgs(@JvmField val item: AzkaarItem) : NavArgs {
    val azkaar get() = item

    companion object {
        /**
         * fromBundle throws if the bundle lacks a parcelable AzkaarItem under "item", so the
         * bundle must come from these directions.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FazailDetailsArgs(BundleCompat.getParcelable(bundle, "item", AzkaarItem::class.java)!!)
    }
}
