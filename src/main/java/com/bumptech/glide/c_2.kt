package com.bumptech.glide

import android.app.AlertDialog
import android.content.Context

/** Pickers under the short names their callers use: y a correction in minutes, z an angle. */
object c_2 {

    /** Minutes from -60 to 60, the current one checked; a tap picks one. */
    fun y(context: Context, title: String, current: Int, onPicked: (Int) -> Unit) =
        pick(context, title, (-60..60).toList(), current, onPicked)

    /** One of [angles], the current one checked; a tap picks one. */
    fun z(context: Context, title: String, angles: List<Double>, current: Double, onPicked: (Double) -> Unit) =
        pick(context, title, angles, current, onPicked)

    private fun <T> pick(context: Context, title: String, values: List<T>, current: T, onPicked: (T) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(values.map { it.toString() }.toTypedArray(), values.indexOf(current)) { dialog, which ->
                onPicked(values[which])
                dialog.dismiss()
            }
            .show()
    }
}
