/*
 * Shows toasts and alert dialogs from a context that may be null, and returns without showing
 * anything when it is. Both dialog entries end in DialogHelper.show, which builds every dialog: an
 * optional title, the message, a proceed button with the caller's label, and a Cancel button that
 * only dismisses.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.jalsaro.ringtones.R

/** Short messages for the user. */
object DialogUtils {
    @JvmStatic
    fun showToast(context: Context?, messageRes: Int) {
        context ?: return
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    /** A message whose [proceedRes] button runs [onProceed]. */
    @JvmStatic
    fun showRationaleDialog(context: Context?, messageRes: Int, proceedRes: Int, onProceed: () -> Unit) =
        DialogHelper.show(context, null, messageRes, proceedRes) { onProceed() }
}

object DialogHelper {
    /** A titled message whose Proceed button calls [listener]; Cancel only closes it. */
    @JvmStatic
    fun showDialog(context: Context?, titleRes: Int, messageRes: Int, listener: View.OnClickListener) =
        show(context, titleRes, messageRes, R.string.proceed, listener)

    /**
     * A null titleRes leaves the dialog untitled, as the rationale dialog does. The positive
     * button calls the listener with a null view, so a listener must not use its argument; the
     * lambdas passed here by the wrappers ignore it.
     */
    fun show(context: Context?, titleRes: Int?, messageRes: Int, proceedRes: Int, listener: View.OnClickListener) {
        context ?: return
        AlertDialog.Builder(context)
            .apply { if (titleRes != null) setTitle(titleRes) }
            .setMessage(messageRes)
            .setPositiveButton(proceedRes) { _, _ -> listener.onClick(null) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
