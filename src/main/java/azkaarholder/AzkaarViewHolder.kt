package azkaarholder

import D0.m0_2
import databinding.ListItemBinding

class AzkaarViewHolder(@JvmField val binding: ListItemBinding) : m0_2(binding.root)
