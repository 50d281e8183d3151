/*
 * Shows a list of prayer time conventions, each with a localized name, a description line and a
 * flag marking the one saved as selected. Two lazily built maps keyed by the convention enum hold
 * the names and the description texts. buildConventionItems walks the names map, pairs each name
 * with its text and compares it with the stored selection, and setupViews passes the result to the
 * adapter. Both maps read strings through requireActivity, so they may only be touched first while
 * the fragment is attached.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentTimeConventionBinding
import com.jalsaro.ringtones.presentation.features.calendar.adapters.ConventionAdapter
import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem
import di.PrayerDiComponent
import listeners.ConventionListener

class TimeConventionFragment :
    BaseFragment<FragmentTimeConventionBinding>(FragmentTimeConventionBinding::inflate),ConventionListener {
    val diComponent by lazy { PrayerDiComponent() }
    /**
     * Gets this fragment as its ConventionListener, so row events from the list come back here.
     */
    val adapterConvention by lazy {ConventionAdapter(this) }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        binding.recyclerView.adapter=adapterConvention
        // The list is built once per setupViews call. A changed selection or custom angle only
        // shows after a new list is built and submitted.
        adapterConvention.submitList(buildConventionItems())
    }

    /**
     * Entry order here sets the row order, since mapOf keeps insertion order and
     * buildConventionItems maps over this map. A convention left out here never appears, even if
     * it has a description.
     */
    private val ptcOrganizationNames by lazy {
        mapOf(
            PrayerTimeConvention.MWL to ContextCompat.getString(requireActivity(), R.string.title_mwl),
            PrayerTimeConvention.EGYPT to ContextCompat.getString(requireActivity(), R.string.title_egypt),
            PrayerTimeConvention.KARACHI to ContextCompat.getString(requireActivity(), R.string.title_karachi),
            PrayerTimeConvention.MAKKAH to ContextCompat.getString(requireActivity(), R.string.title_mecca),
            PrayerTimeConvention.DUBAI to ContextCompat.getString(requireActivity(), R.string.title_dubai),
            PrayerTimeConvention.MOONSIGHTING_COMMITTEE to ContextCompat.getString(requireActivity(), R.string.title_moon_sighting_committee),
            PrayerTimeConvention.ISNA to ContextCompat.getString(requireActivity(), R.string.title_isna),
            PrayerTimeConvention.KUWAIT to ContextCompat.getString(requireActivity(), R.string.title_kuwait),
            PrayerTimeConvention.QATAR to ContextCompat.getString(requireActivity(), R.string.title_qatar),
            PrayerTimeConvention.SINGAPORE to ContextCompat.getString(requireActivity(), R.string.title_singapore),
            PrayerTimeConvention.TEHRAN to ContextCompat.getString(requireActivity(), R.string.title_tehran),
            PrayerTimeConvention.JAFFARI to ContextCompat.getString(requireActivity(), R.string.title_jafari),
            PrayerTimeConvention.GULF_REGION to ContextCompat.getString(requireActivity(), R.string.title_gulf_region),
            PrayerTimeConvention.FRANCE to ContextCompat.getString(requireActivity(), R.string.title_france),
            PrayerTimeConvention.TURKEY to ContextCompat.getString(requireActivity(), R.string.title_turkey),
            PrayerTimeConvention.RUSSIA to ContextCompat.getString(requireActivity(), R.string.title_russia),
            PrayerTimeConvention.CUSTOM to ContextCompat.getString(requireActivity(), R.string.title_custom)
        )
    }

    /**
     * Evaluated once, on first access, so its custom entry keeps the angles saved at that moment
     * and is not refreshed later.
     */
    private val ptcOrganizationAngles by lazy {
        mapOf(
            PrayerTimeConvention.MWL to ContextCompat.getString(requireActivity(), R.string.mwl_text),
            PrayerTimeConvention.EGYPT to ContextCompat.getString(requireActivity(), R.string.egypt_text),
            PrayerTimeConvention.KARACHI to ContextCompat.getString(requireActivity(), R.string.karachi_text),
            PrayerTimeConvention.MAKKAH to ContextCompat.getString(requireActivity(), R.string.mecca_text),
            PrayerTimeConvention.DUBAI to ContextCompat.getString(requireActivity(), R.string.dubai_text),
            PrayerTimeConvention.MOONSIGHTING_COMMITTEE to ContextCompat.getString(requireActivity(), R.string.moon_sighting_committee_text),
            PrayerTimeConvention.ISNA to ContextCompat.getString(requireActivity(), R.string.isna_text),
            PrayerTimeConvention.KUWAIT to ContextCompat.getString(requireActivity(), R.string.kuwait_text),
            PrayerTimeConvention.QATAR to ContextCompat.getString(requireActivity(), R.string.qatar_text),
            PrayerTimeConvention.SINGAPORE to ContextCompat.getString(requireActivity(), R.string.singapore_text),
            PrayerTimeConvention.TEHRAN to ContextCompat.getString(requireActivity(), R.string.tehran_text),
            PrayerTimeConvention.JAFFARI to ContextCompat.getString(requireActivity(), R.string.jafari_text),
            PrayerTimeConvention.GULF_REGION to ContextCompat.getString(requireActivity(), R.string.gulf_region_text),
            PrayerTimeConvention.FRANCE to ContextCompat.getString(requireActivity(), R.string.france_text),
            PrayerTimeConvention.TURKEY to ContextCompat.getString(requireActivity(), R.string.turkey_text),
            PrayerTimeConvention.RUSSIA to ContextCompat.getString(requireActivity(), R.string.russia_text),
            // The custom convention shows the saved Fajr and Isha angles
            PrayerTimeConvention.CUSTOM to "${ContextCompat.getString(requireActivity(), R.string.fajr_text)}: ${diComponent.preferences().fajrAngle()}°, ${ContextCompat.getString(requireActivity(), R.string.isha_text)}: ${diComponent.preferences().ishaAngle()}°"
        )
    }

    fun buildConventionItems(): ArrayList<ConventionItem> {
        // Read once per build. If it matches no key in the names map, no row is flagged.
        val selected = diComponent.preferences().selectedConvention()
        // Keys are distinct enum values, so each convention yields one item and at most one is
        // flagged. For CUSTOM the text is rebuilt from current preferences on every call instead
        // of the cached map entry. For example, fajrAngle 18 and ishaAngle 17 give "<fajr label>:
        // 18°, <isha label>: 17°".
        return ptcOrganizationNames.map { (item, title) ->
            val text = if (item == PrayerTimeConvention.CUSTOM) {
                "${ContextCompat.getString(requireActivity(), R.string.fajr_text)}: ${diComponent.preferences().fajrAngle()}°, ${ContextCompat.getString(requireActivity(), R.string.isha_text)}: ${diComponent.preferences().ishaAngle()}°"
            } else {
                // Gives an empty description for any convention missing from the angles map.
                // CUSTOM never reaches this branch.
                ptcOrganizationAngles[item] ?: ""
            }
            // The last argument is true only for the stored convention.
            ConventionItem(item, title, text, item == selected)
        }.let { ArrayList(it) }
    }

}
