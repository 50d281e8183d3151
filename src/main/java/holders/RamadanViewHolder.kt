/*
 * Holds a Ramadan row's binding from the bindings package; its root becomes the item view.
 */
package holders

import bindings.ItemBinding
import recycler.ViewHolderBase

class RamadanViewHolder(@JvmField val binding: ItemBinding) : ViewHolderBase(binding.root)
