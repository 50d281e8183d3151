package wrappers

import androidx.lifecycle.Observer

/** An Observer that hands each value to [function]; [kind] names the caller. */
class FunctionObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
