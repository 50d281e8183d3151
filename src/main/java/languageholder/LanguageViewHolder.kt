package languageholder

import D0.m0_2
import databinding.ListItemBinding

class LanguageViewHolder(@JvmField val binding: ListItemBinding) : m0_2(binding.root)
