package conventionholder

import D0.m0_2
import databinding.ItemBinding

class ConventionViewHolder(@JvmField val binding: ItemBinding) : m0_2(binding.root)
