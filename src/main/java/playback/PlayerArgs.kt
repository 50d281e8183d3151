/*
 * Rebuilds the player screen's argument from its navigation Bundle.
 */
package playback

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem

/** The player's "item" argument: the ringtone to open on. */
class PlayerArgs(@JvmField val item: RingtoneItem) : NavArgs {
    companion object {
        /**
         * Throws if "item" is missing or is not a RingtoneItem, so the bundle must carry one.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlayerArgs(BundleCompat.getParcelable(bundle, "item", RingtoneItem::class.java)!!)
    }
}
