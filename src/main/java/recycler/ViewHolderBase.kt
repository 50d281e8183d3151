/*
 * Common open base for the app's view holders, letting DiffListAdapter work with one holder type.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)
