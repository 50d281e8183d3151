/*
 * Plain value types for prayer and fasting times. As data classes they compare field by field,
 * which the list diffing's content check relies on.
 */
package model

import java.util.Date

/** Minutes added to the computed Fajr (sehri) and Maghrib (iftar). */
data class CalculationMethod(val sehriCorrectionMinutes: Int = 0, val iftarCorrectionMinutes: Int = 0)

/** Depression angles used by the CUSTOM convention. */
data class CalculationSettings(val fajrAngle: Double, val ishaAngle: Double)

/**
 * time is formatted text, such as "05:12", or "--:--" for a time that never comes.
 */
data class PrayerEntry(val name: String, val time: String)

data class DailyPrayerTimes(val date: Date, val prayers: List<PrayerEntry>)

data class DailyFastingTimes(val date: Date, val sehri: String, val iftar: String)
