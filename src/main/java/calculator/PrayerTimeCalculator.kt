/*
 * Turns a date and a configured place into six formatted prayer times. configure fills the fields
 * that calculateFor reads, so it must be called first; until then latitude and longitude are 0,
 * and MWL with 24-hour output applies. calculateFor first derives a Julian day. It then computes
 * each time in hours of local solar time through sunPosition, midDay, sunAngleTime and asrTime.
 * Finally it clamps Fajr and Isha at high latitudes, adds the minute corrections, shifts
 * everything to the device time zone and formats it.
 */
package calculator

import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan
import model.CalculationMethod
import model.CalculationSettings
import model.DailyPrayerTimes
import model.PrayerEntry

/**
 * Computes the day's prayer times from the sun's position: Fajr and Isha where the sun stands at
 * the convention's depression angle below the horizon, Sunrise and Maghrib at 0.833 degrees
 * (refraction and the sun's radius), Dhuhr at solar noon, Asr when a shadow equals its object's
 * length plus the noon shadow. Times are in the device's time zone for that date.
 */
class PrayerTimeCalculator {

    private var latitude = 0.0
    private var longitude = 0.0
    private var highLatitudeAdjustment = HighLatitudeAdjustment.NO_ADJUSTMENT
    private var convention = PrayerTimeConvention.MWL
    private var timeFormat = TimeFormat.HOUR_24
    private var corrections = CalculationMethod()
    private var customAngles = CalculationSettings(18.0, 17.0)

    fun configure(
        latitude: Double,
        longitude: Double,
        highLatitudeAdjustment: HighLatitudeAdjustment,
        prayerTimeConvention: PrayerTimeConvention,
        timeFormat: TimeFormat,
        calculationConventionType: CalculationMethod,
        customCalculationSettings: CalculationSettings
    ) {
        this.latitude = latitude
        this.longitude = longitude
        this.highLatitudeAdjustment = highLatitudeAdjustment
        this.convention = prayerTimeConvention
        this.timeFormat = timeFormat
        this.corrections = calculationConventionType
        this.customAngles = customCalculationSettings
    }

    /** Only the calendar day of [date] in the device's time zone is used. */
    fun calculateFor(date: Date): DailyPrayerTimes {
        val calendar = Calendar.getInstance().apply { time = date }
        // Julian day at the start of the date, moved back by the longitude in days (15 degrees per
        // hour); e.g. longitude 60 subtracts 60/360 = 0.1667 day.
        val julianDay = julianDay(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        ) - longitude / (15 * 24)
        // Fajr angle, Isha angle, or Isha as minutes after Maghrib when that is above zero.
        val (fajrAngle, ishaAngle, ishaMinutes) = when (convention) {
            PrayerTimeConvention.MWL -> Triple(18.0, 17.0, 0)
            PrayerTimeConvention.EGYPT -> Triple(19.5, 17.5, 0)
            PrayerTimeConvention.KARACHI -> Triple(18.0, 18.0, 0)
            // Makkah, Qatar and Gulf region count Isha as 90 minutes after sunset, so their 0.0
            // Isha angle is never used.
            PrayerTimeConvention.MAKKAH -> Triple(18.5, 0.0, 90)
            PrayerTimeConvention.DUBAI -> Triple(18.2, 18.2, 0)
            PrayerTimeConvention.MOONSIGHTING_COMMITTEE -> Triple(18.0, 18.0, 0)
            PrayerTimeConvention.ISNA -> Triple(15.0, 15.0, 0)
            PrayerTimeConvention.KUWAIT -> Triple(18.0, 17.5, 0)
            PrayerTimeConvention.QATAR -> Triple(18.0, 0.0, 90)
            PrayerTimeConvention.SINGAPORE -> Triple(20.0, 18.0, 0)
            PrayerTimeConvention.TEHRAN -> Triple(17.7, 14.0, 0)
            PrayerTimeConvention.JAFFARI -> Triple(16.0, 14.0, 0)
            PrayerTimeConvention.GULF_REGION -> Triple(19.5, 0.0, 90)
            PrayerTimeConvention.FRANCE -> Triple(12.0, 12.0, 0)
            PrayerTimeConvention.TURKEY -> Triple(18.0, 17.0, 0)
            PrayerTimeConvention.RUSSIA -> Triple(16.0, 15.0, 0)
            PrayerTimeConvention.CUSTOM -> Triple(customAngles.fajrAngle, customAngles.ishaAngle, 0)
        }

        // Hours of local solar time; each starts from a guess of its time of day, as a day portion.
        var fajr = sunAngleTime(julianDay, fajrAngle, 5.0 / 24, true)
        val sunrise = sunAngleTime(julianDay, 0.833, 6.0 / 24, true)
        val dhuhr = midDay(julianDay, 12.0 / 24)
        val asr = asrTime(julianDay, 13.0 / 24)
        val sunset = sunAngleTime(julianDay, 0.833, 18.0 / 24, false)
        // Fixed-minute Isha counts from the uncorrected sunset, so the iftar correction added
        // later never moves it.
        var isha = if (ishaMinutes > 0) sunset + ishaMinutes / 60.0 else sunAngleTime(julianDay, ishaAngle, 18.0 / 24, false)

        if (highLatitudeAdjustment != HighLatitudeAdjustment.NO_ADJUSTMENT) {
            // Sunrise minus sunset is negative, so fixHour wraps it to the night's length; e.g.
            // sunset 18.5 and sunrise 5.5 give -13 + 24 = 11 hours.
            val night = fixHour(sunrise - sunset)
            val fajrPortion = nightPortion(fajrAngle) * night
            // A Fajr the sun never reaches (NaN) is moved to the allowed portion before sunrise.
            // So is a Fajr earlier than that portion. E.g. the angle-based rule at 18 degrees over
            // an 11-hour night allows 0.3 × 11 = 3.3 hours.
            if (fajr.isNaN() || fixHour(sunrise - fajr) > fajrPortion) fajr = sunrise - fajrPortion
            if (ishaMinutes == 0) {
                val ishaPortion = nightPortion(ishaAngle) * night
                if (isha.isNaN() || fixHour(isha - sunset) > ishaPortion) isha = sunset + ishaPortion
            }
        }
        // Corrections are added after the clamp, so they also shift a clamped Fajr. Sunrise, Dhuhr
        // and Asr never get a correction.
        fajr += corrections.sehriCorrectionMinutes / 60.0
        val maghrib = sunset + corrections.iftarCorrectionMinutes / 60.0

        // Converts local solar time to zone time; getOffset includes daylight saving at that
        // instant. E.g. zone +5 at longitude 67 adds 5 - 4.467 = 0.533 hour to every time.
        val offset = TimeZone.getDefault().getOffset(date.time) / 3_600_000.0 - longitude / 15
        val prayers = listOf(
            "Fajr" to fajr, "Sunrise" to sunrise, "Dhuhr" to dhuhr, "Asr" to asr, "Maghrib" to maghrib, "Isha" to isha
        ).map { (name, time) -> PrayerEntry(name, format(time + offset)) }
        return DailyPrayerTimes(date, prayers)
    }

    /**
     * Fraction of the night allowed between Fajr and sunrise, or between sunset and Isha: a half,
     * a seventh, or the angle over 60 for the angle-based rule.
     */
    private fun nightPortion(angle: Double): Double = when (highLatitudeAdjustment) {
        HighLatitudeAdjustment.MID_NIGHT -> 1.0 / 2
        HighLatitudeAdjustment.ONE_SEVENTH -> 1.0 / 7
        else -> angle / 60
    }

    private fun format(time: Double): String {
        // A time the sun never reaches stays NaN through every sum and shows as dashes.
        if (time.isNaN()) return "--:--"
        // Adding half a minute makes the floors below round to the nearest minute, and the wrap
        // folds negative or past-midnight times into the day. E.g. 5.2417 + 0.0083 = 5.25 gives
        // 05:15.
        val rounded = fixHour(time + 0.5 / 60)
        val hours = floor(rounded).toInt()
        val minutes = floor((rounded - hours) * 60).toInt()
        // Maps 0 to 12, 12 to 12 and 13 to 1.
        val hours12 = (hours + 11) % 12 + 1
        return when (timeFormat) {
            TimeFormat.HOUR_24 -> String.format(Locale.US, "%02d:%02d", hours, minutes)
            TimeFormat.HOUR_12 -> String.format(Locale.US, "%d:%02d %s", hours12, minutes, if (hours < 12) "AM" else "PM")
            TimeFormat.HOUR_12_NS -> String.format(Locale.US, "%d:%02d", hours12, minutes)
            TimeFormat.FLOATING -> String.format(Locale.US, "%.2f", fixHour(time))
        }
    }

    /** Declination in degrees and equation of time in hours for a Julian day. */
    private fun sunPosition(julianDay: Double): Pair<Double, Double> {
        val days = julianDay - 2451545.0
        val meanAnomaly = fixAngle(357.529 + 0.98560028 * days)
        val meanLongitude = fixAngle(280.459 + 0.98564736 * days)
        val eclipticLongitude = fixAngle(meanLongitude + 1.915 * dSin(meanAnomaly) + 0.020 * dSin(2 * meanAnomaly))
        val obliquity = 23.439 - 0.00000036 * days
        val rightAscension = fixHour(
            Math.toDegrees(atan2(dCos(obliquity) * dSin(eclipticLongitude), dCos(eclipticLongitude))) / 15
        )
        val declination = Math.toDegrees(asin(dSin(obliquity) * dSin(eclipticLongitude)))
        // Equation of time in hours. It can be off by 24 near the right-ascension wrap, which the
        // fixHour in midDay removes.
        return declination to meanLongitude / 15 - rightAscension
    }

    private fun midDay(julianDay: Double, dayPortion: Double): Double =
        fixHour(12 - sunPosition(julianDay + dayPortion).second)

    /** Time at which the sun is [angle] degrees below the horizon, before noon when [beforeNoon]. */
    private fun sunAngleTime(julianDay: Double, angle: Double, dayPortion: Double, beforeNoon: Boolean): Double {
        val declination = sunPosition(julianDay + dayPortion).first
        val noon = midDay(julianDay, dayPortion)
        // Hour angle in hours. acos gives NaN when its argument leaves -1..1, i.e. on days the sun
        // never reaches that angle, as with Fajr in a polar summer.
        val hourAngle = Math.toDegrees(
            acos((-dSin(angle) - dSin(declination) * dSin(latitude)) / (dCos(declination) * dCos(latitude)))
        ) / 15
        return noon + if (beforeNoon) -hourAngle else hourAngle
    }

    private fun asrTime(julianDay: Double, dayPortion: Double): Double {
        val declination = sunPosition(julianDay + dayPortion).first
        // Shadow factor 1 (standard); the altitude is arccot(1 + tan(|latitude - declination|)).
        val altitude = Math.toDegrees(atan(1 / (1 + dTan(abs(latitude - declination)))))
        // Passes the altitude negated, since a negative depression is a height above the horizon
        // (-sin(-a) = sin(a)); false puts Asr after noon.
        return sunAngleTime(julianDay, -altitude, dayPortion, false)
    }

    private fun julianDay(year: Int, month: Int, day: Int): Double {
        var y = year
        var m = month
        // January and February count as months 13 and 14 of the previous year. The century term
        // applies the Gregorian leap-year rule, e.g. century 19 gives 2 - 19 + 4 = -13.
        if (m <= 2) {
            y -= 1
            m += 12
        }
        val century = floor(y / 100.0)
        val gregorian = 2 - century + floor(century / 4)
        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + day + gregorian - 1524.5
    }

    private fun dSin(degrees: Double) = sin(Math.toRadians(degrees))
    private fun dCos(degrees: Double) = cos(Math.toRadians(degrees))
    private fun dTan(degrees: Double) = tan(Math.toRadians(degrees))
    /**
     * Wraps into 0 up to 360, e.g. -10 gives 350.
     */
    private fun fixAngle(value: Double) = value - 360 * floor(value / 360)
    /**
     * Wraps into 0 up to 24 hours, e.g. -1.5 gives 22.5.
     */
    private fun fixHour(value: Double) = value - 24 * floor(value / 24)
}
