/*
 * Lets the user pick a minute correction or an angle from a single-choice list; both entries hand
 * their values to pick, which shows them and reports the tapped one.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context

// Single-choice pickers: a correction in minutes, an angle.

/** Minutes from -60 to 60, the current one checked; a tap picks one. */
fun pickMinutes(context: Context, title: String, current: Int, onPicked: (Int) -> Unit) =
    pick(context, title, (-60..60).toList(), current, onPicked)

/** One of [angles], the current one checked; a tap picks one. */
fun pickAngle(context: Context, title: String, angles: List<Double>, current: Double, onPicked: (Double) -> Unit) =
    pick(context, title, angles, current, onPicked)

/**
 * values.indexOf(current) marks the current row; a value not in the list gives -1, so no row
 * starts checked, and angles must match exactly as Doubles. A tap maps its row back to a value
 * (row 65 of -60..60 is 5), calls onPicked, then closes; backing out never calls onPicked.
 */
private fun <T> pick(context: Context, title: String, values: List<T>, current: T, onPicked: (T) -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setSingleChoiceItems(values.map { it.toString() }.toTypedArray(), values.indexOf(current)) { dialog, which ->
            onPicked(values[which])
            dialog.dismiss()
        }
        .show()
}
