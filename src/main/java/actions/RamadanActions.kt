/*
 * A click on any view wired to this listener opens the system settings through ShareUtils.
 * requireActivity throws if the fragment is no longer attached when the tap arrives.
 */
package actions

import android.view.View
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan
import sharing.ShareUtils

/** Opens the app's page in the system settings, where a denied permission can be granted; kind names the caller. */
class RamadanActions(private val ramadan: FragmentRamadan, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = ShareUtils.openSettings(ramadan.requireActivity())
}
