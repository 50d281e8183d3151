/*
 * Navigation directions carrying one RingtoneItem. bundleOf accepts the item only if RingtoneItem
 * is Parcelable or Serializable, and a fresh Bundle is built on each read.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem

/** Opens the player on [item] (its "item" argument, read back by PlayerArgs). */
class RingtoneDetailsArgs(private val item: RingtoneItem) : NavDirections {
    override val actionId = R.id.action_home_screen_to_ringtone_details_screen
    override val arguments: Bundle get() = bundleOf("item" to item)
}
