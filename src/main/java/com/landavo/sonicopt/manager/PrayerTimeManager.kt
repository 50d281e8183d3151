/*
 * Computes fasting start and end times, taken as the Fajr and Maghrib entries of a day's prayer
 * schedule, either for today or for every day of the current year. Both public methods launch
 * background work and configure a PrayerTimeCalculator with the caller's location and conventions.
 * They then compute DailyPrayerTimes, reduce each one to a DailyFastingTimes through
 * buildFastingTimes, and hand the outcome or the caught exception to the callback. The class keeps
 * no state between calls, so calls may overlap freely.
 */
package com.landavo.sonicopt.manager

import com.landavo.sonicopt.enums.AsrJuristicMethod
import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import model.CalculationMethod
import model.CalculationSettings
import model.DailyFastingTimes
import model.DailyPrayerTimes
import calculator.PrayerTimeCalculator
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrayerTimeManager {

    // The result is handed to the callback on the main thread.
    fun fetchCurrentYearFastingTimes(
        latitude: Double,
        longitude: Double,
        highLatitudeAdjustment: HighLatitudeAdjustment,
        prayerTimeConvention: PrayerTimeConvention,
        timeFormat: TimeFormat,
        calculationConventionType: CalculationMethod,
        customCalculationSettings: CalculationSettings,
        onResult: (Result<List<List<DailyFastingTimes>>>) -> Unit
    ) {
        // Runs on the IO dispatcher so the year-long calculation stays off the caller's thread,
        // which may be the main thread.
        // Work runs in a new scope on the background dispatcher and this method returns at once.
        // The scope is not kept, so the job cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val asrMethod = AsrJuristicMethod.HANAFI

                // The raw result is twelve month lists, January first, and each holds one entry
                // per calendar day of that month.
                val rawTimes = computeYearFastingTimes(
                    latitude,
                    longitude,
                    highLatitudeAdjustment,
                    prayerTimeConvention,
                    timeFormat,
                    calculationConventionType,
                    customCalculationSettings
                )

                // Mapping keeps that nesting, so index [month - 1][day - 1] still points at the
                // same date after conversion.
                val monthDailyFastingTimes = rawTimes.map { monthDates ->
                    monthDates.map { computedTimes -> buildFastingTimes(computedTimes) }
                }


                withContext(Dispatchers.Main) {
                    onResult(Result.success(monthDailyFastingTimes))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onResult(Result.failure(e))
                }
            }
        }

    }

    // The result is handed to the callback on the main thread.
    fun fetchTodayFastingTimes(
        latitude: Double,
        longitude: Double,
        highLatitudeAdjustment: HighLatitudeAdjustment,
        prayerTimeConvention: PrayerTimeConvention,
        timeFormat: TimeFormat,
        calculationMethod: CalculationMethod,
        customCalculationSettings: CalculationSettings,
        onResult: (Result<DailyFastingTimes>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val asrMethod = AsrJuristicMethod.HANAFI
                val today = Date()
                val calendar = Calendar.getInstance().apply { time = today }

                // Each call builds and configures its own calculator before calculateFor, so
                // nothing is shared with other requests.
                val calculator = PrayerTimeCalculator()

                val today1 = calendar.time

                calculator.configure(
                    latitude = latitude,
                    longitude = longitude,
                    highLatitudeAdjustment = highLatitudeAdjustment,
                    prayerTimeConvention = prayerTimeConvention,
                    timeFormat = timeFormat,
                    calculationConventionType = calculationMethod,
                    customCalculationSettings = customCalculationSettings
                )

                val computedTimes = calculator.calculateFor(today1)

                val todayFastingTimes = buildFastingTimes(computedTimes)
                withContext(Dispatchers.Main) {
                    onResult(Result.success(todayFastingTimes))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onResult(Result.failure(e))
                }
            }
        }
    }

    /**
     * Prayers are matched by exact, case-sensitive name, and the first match wins if several share
     * a name. A missing entry becomes "--:--", so a DailyFastingTimes is still returned when the
     * schedule lacks Fajr or Maghrib. The date comes straight from the schedule.
     */
    private fun buildFastingTimes(schedule: DailyPrayerTimes): DailyFastingTimes {
        val fajrTime = schedule.prayers.firstOrNull { it.name == "Fajr" }?.time ?: "--:--"
        val maghribTime = schedule.prayers.firstOrNull { it.name == "Maghrib" }?.time ?: "--:--"
        return DailyFastingTimes(schedule.date, fajrTime, maghribTime)
    }

    private fun computeYearFastingTimes(
        latitude: Double,
        longitude: Double,
        highLatitudeAdjustment: HighLatitudeAdjustment,
        prayerTimeConvention: PrayerTimeConvention,
        timeFormat: TimeFormat,
        calculationConventionType: CalculationMethod,
        customCalculationSettings: CalculationSettings
    ): List<List<DailyPrayerTimes>> {
        // The year is read from the device clock at call time, in the default time zone.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // One calculator is configured once and reused for all 365 or 366 days of the year.
        val calculator = PrayerTimeCalculator()
        calculator.configure(
            latitude, longitude, highLatitudeAdjustment, prayerTimeConvention, timeFormat,
            calculationConventionType, customCalculationSettings
        )
        return (1..12).map { month ->
            val calendarInstance = Calendar.getInstance()
            // Day 1 keeps the calendar from rolling into the next month when the month is set
            calendarInstance.set(Calendar.DAY_OF_MONTH, 1)
            calendarInstance.set(Calendar.YEAR, year)
            calendarInstance.set(Calendar.MONTH, month - 1)
            // The year is set before this lookup, so leap years come out right: February 2024
            // gives 29, and that month's list gets 29 entries.
            val actualMaximum = calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH)
            (1..actualMaximum).map { day ->
                val calendarInstance2 = Calendar.getInstance()
                // This three-argument set leaves the hour, minute and second taken from
                // getInstance, so each date carries the current clock time rather than midnight.
                calendarInstance2.set(year, month - 1, day)
                calculator.calculateFor(calendarInstance2.time)
            }
        }
    }
}
