/*
 * Called with the AzkaarItem of the row that was clicked.
 */
package listeners

import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem

interface AzkaarClickListener {
    fun onItemClick(item: AzkaarItem)
}
