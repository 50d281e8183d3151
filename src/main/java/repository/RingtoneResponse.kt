/*
 * Holds a catalog and a mutable item list that starts empty; everyone sharing this object sees the
 * same list.
 */
package repository

import app.ringtones.RingtoneCatalog
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem

/** The ringtone list, built once by RingtonesViewModel and shared by the list and the player. */
class RingtoneResponse {
    val catalog = RingtoneCatalog()
    val items = ArrayList<RingtoneItem>()
}
