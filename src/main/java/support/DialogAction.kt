/*
 * Implementers write only singleOne; the default onConfirm forwards to it.
 */
package support

import callbacks.DialogActionListener

/** A dialog confirmation under the name the player uses: singleOne runs on confirm. */
interface DialogAction : DialogActionListener {
    fun singleOne()

    override fun onConfirm() = singleOne()
}
