/*
 * Holds a ringtone row's binding from the bindings package; its root becomes the item view.
 */
package holders

import bindings.ItemBinding
import recycler.ViewHolderBase

class RingtoneViewHolder(@JvmField val binding: ItemBinding) : ViewHolderBase(binding.root)
