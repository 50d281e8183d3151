/*
 * Serves every list's DiffUtil with one callback class. key() picks the field that identifies a
 * row for the kind in use, and areContentsTheSame compares whole rows, so a row whose key is
 * unchanged but whose content differs is rebound in place rather than moved.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem
import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem
import com.jalsaro.ringtones.presentation.main.ramadan.datamodel.RamadanItem
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import model.DailyFastingTimes

/**
 * Row diffing for the app's lists; [kind] names the rows: 0 Ramadan duas, 1 ringtones, 2 languages,
 * 3 azkaar, 4 conventions, 5 fasting days. Rows are the same item when their key matches, and unchanged when equal.
 */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Each branch casts, so kind must match the list's item type or a ClassCastException follows;
     * any kind other than 0 to 4 reads the rows as DailyFastingTimes.
     */
    private fun key(item: Any): Any = when (kind) {
        0 -> (item as RamadanItem).title
        1 -> (item as RingtoneItem).ringtoneRes
        2 -> (item as LanguageItem).languageCode
        // Azkaar rows are keyed by counter and title together, a Pair that equals another only
        // when both parts are equal.
        3 -> (item as AzkaarItem).counter to item.title
        4 -> (item as ConventionItem).convention
        else -> (item as DailyFastingTimes).date
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = key(oldItem) == key(newItem)

    /**
     * Content is compared with equals; for a data class such as DailyFastingTimes that means field
     * by field.
     */
    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
