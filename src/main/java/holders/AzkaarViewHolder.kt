/*
 * Holds the ListItemBinding of an azkaar row so the adapter can bind its views.
 */
package holders

import databinding.ListItemBinding
import recycler.ViewHolderBase

class AzkaarViewHolder(@JvmField val binding: ListItemBinding) : ViewHolderBase(binding.root)
