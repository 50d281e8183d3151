/*
 * Lets callers set cancel behaviour and a sheet callback as fields before showing the dialog.
 * onStart copies them into the dialog and its BottomSheetBehavior each time the dialog starts.
 */
package ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import sheets.SheetCallback

/** The bottom sheet that offers a ringtone's uses; its settings take effect when it starts. */
class RingtoneDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    @JvmField
    var cancelable = true

    @JvmField
    var canceledOnTouchOutside = true

    @JvmField
    var edgeToEdgeEnabled = false

    @JvmField
    var sheetCallback: SheetCallback? = null

    override fun onStart() {
        super.onStart()
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Set sheetCallback before show(); a value set afterwards applies only at the next start.
        sheetCallback?.let { behavior.addBottomSheetCallback(it) }
    }
}
