package D0

import android.view.View
import recycler.ViewHolderBase

/** The row holder of H_2 adapters. */
open class m0_2(itemView: View) : ViewHolderBase(itemView)
