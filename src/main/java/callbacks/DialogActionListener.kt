/*
 * A single-method interface, so a Kotlin lambda can serve as the confirm action.
 */
package callbacks

/** Told when the user confirms a dialog. */
fun interface DialogActionListener {
    fun onConfirm()
}
