/*
 * Watches the sheet's state so that swiping it away cancels the RingtoneDialog, which runs its
 * cancel listener, instead of leaving an open dialog with a hidden sheet.
 */
package sheets

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.RingtoneDialog

/** Closes the dialog once its sheet has been swiped away. */
class SheetCallback(private val dialog: RingtoneDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.cancel()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
