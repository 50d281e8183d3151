package listeners

/** The screen that owns the Ramadan dua list; a row's share reaches it through the adapter. */
interface RamadanItemClickListener
