/*
 * Holds the ListItemBinding of a language row for the adapter to bind.
 */
package holders

import databinding.ListItemBinding
import recycler.ViewHolderBase

class LanguageViewHolder(@JvmField val binding: ListItemBinding) : ViewHolderBase(binding.root)
