/*
 * Shows a list of DailyFastingTimes as rows. Each holder finds its three text views once, when it
 * is created. Binding then fills those views from the item at that position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalsaro.ringtones.R
import diff.ItemDiffCallback
import java.text.SimpleDateFormat
import java.util.Locale
import model.DailyFastingTimes
import recycler.DiffListAdapter
import recycler.ViewHolderBase

/** The fasting calendar: one row per day with its date, sehri and iftar. */
class FastingAdapter : DiffListAdapter(ItemDiffCallback(5)) {

    /**
     * Short weekday, two-digit day and short month in the device locale, e.g. "Mon, 04 Mar" in
     * English.
     */
    private val dateFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolderBase =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fasting, parent, false))

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Every item in the list must be a DailyFastingTimes; any other item throws
        // ClassCastException here.
        val day = getItem(position) as DailyFastingTimes
        (holder as DayHolder).apply {
            date.text = dateFormat.format(day.date)
            sehri.text = day.sehri
            iftar.text = day.iftar
        }
    }

    private class DayHolder(view: View) : ViewHolderBase(view) {
        val date: TextView = view.findViewById(R.id.tvDate)
        val sehri: TextView = view.findViewById(R.id.tvSehri)
        val iftar: TextView = view.findViewById(R.id.tvIftar)
    }
}
