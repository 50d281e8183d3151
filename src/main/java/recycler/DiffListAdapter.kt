/*
 * Subclasses supply a one-argument onCreateViewHolder. The final two-argument override discards
 * viewType, so every row in a list gets the same holder type.
 */
package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The app's list adapter: rows of one kind, diffed by [diffCallback]; subclasses make and bind rows. */
abstract class DiffListAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, ViewHolderBase>(diffCallback) {

    abstract fun onCreateViewHolder(parent: ViewGroup): ViewHolderBase

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase = onCreateViewHolder(parent)

    // Read-only, so a list of any item type can be handed in.
    @Suppress("UNCHECKED_CAST")
    override fun submitList(list: List<Any?>?) = super.submitList(list as List<Any>?)
}
