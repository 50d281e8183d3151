/*
 * Holds a convention row's ItemBinding; its root view becomes the holder's item view.
 */
package holders

import databinding.ItemBinding
import recycler.ViewHolderBase

class ConventionViewHolder(@JvmField val binding: ItemBinding) : ViewHolderBase(binding.root)
