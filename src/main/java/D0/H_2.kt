package D0

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import recycler.DiffListAdapter
import recycler.ViewHolderBase

/** DiffListAdapter under the short names some adapters use: d makes a row, c binds it, e reads an item. */
abstract class H_2(diffCallback: DiffUtil.ItemCallback<Any>) : DiffListAdapter(diffCallback) {

    abstract fun d(parent: ViewGroup): m0_2

    abstract fun c(viewHolder: m0_2, position: Int)

    fun e(position: Int): Any = getItem(position)

    final override fun onCreateViewHolder(parent: ViewGroup): ViewHolderBase = d(parent)

    final override fun onBindViewHolder(holder: ViewHolderBase, position: Int) = c(holder as m0_2, position)
}
