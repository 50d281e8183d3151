/*
 * Checks PrayerTimeCalculator through its formatted output. times() configures a fresh calculator
 * for one date and returns a map from prayer name to time text, and each test compares such maps.
 * Running in UTC at longitude 0 makes the expected clock times the same on every machine.
 */
package calculator

import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import java.util.GregorianCalendar
import java.util.TimeZone
import model.CalculationMethod
import model.CalculationSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PrayerTimeCalculatorTest {
    /**
     * Read when JUnit builds the test instance, which is before setUp runs, so it holds the
     * machine's zone for tearDown to restore.
     */
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun tearDown() = TimeZone.setDefault(savedZone)

    private fun times(
        convention: PrayerTimeConvention = PrayerTimeConvention.MWL,
        adjustment: HighLatitudeAdjustment = HighLatitudeAdjustment.NO_ADJUSTMENT,
        format: TimeFormat = TimeFormat.HOUR_24,
        corrections: CalculationMethod = CalculationMethod(),
        custom: CalculationSettings = CalculationSettings(18.0, 17.0),
        latitude: Double = 0.0,
        month: Int = 2,
        day: Int = 20
    ): Map<String, String> {
        val calculator = PrayerTimeCalculator()
        calculator.configure(latitude, 0.0, adjustment, convention, format, corrections, custom)
        // GregorianCalendar months start at 0, so the default month 2, day 20 is 20 March 2024,
        // and month 5 is June. Noon keeps the date well away from midnight.
        return calculator.calculateFor(GregorianCalendar(2024, month, day, 12, 0).time).prayers.associate { it.name to it.time }
    }

    /**
     * "05:07" gives 5 * 60 + 7 = 307; there is no wrap at midnight, so "00:05" counts as 5.
     */
    private fun minutes(time: String) = time.substringBefore(':').toInt() * 60 + time.substringAfter(':').toInt()

    @Test
    fun correctionsMoveSehriAndIftarByTheirMinutes() {
        val plain = times()
        // CalculationMethod(5, -3) should move a Fajr of 05:00 (300 minutes) to 05:05 (305), and a
        // Maghrib of 18:10 to 18:07.
        val corrected = times(corrections = CalculationMethod(5, -3))
        assertEquals(minutes(plain.getValue("Fajr")) + 5, minutes(corrected.getValue("Fajr")))
        assertEquals(minutes(plain.getValue("Maghrib")) - 3, minutes(corrected.getValue("Maghrib")))
        assertEquals(plain.getValue("Sunrise"), corrected.getValue("Sunrise"))
        assertEquals(plain.getValue("Isha"), corrected.getValue("Isha"))
    }

    @Test
    fun customUsesTheGivenAnglesAndSomeConventionsPutIshaNinetyMinutesAfterMaghrib() {
        val custom = times(PrayerTimeConvention.CUSTOM, custom = CalculationSettings(15.0, 15.0))
        val isna = times(PrayerTimeConvention.ISNA)
        // Matching ISNA at 15 degrees for both angles, while differing from the default MWL Fajr,
        // shows that CUSTOM really uses the given angles.
        assertEquals(isna.getValue("Fajr"), custom.getValue("Fajr"))
        assertEquals(isna.getValue("Isha"), custom.getValue("Isha"))
        assertNotEquals(times().getValue("Fajr"), custom.getValue("Fajr"))

        for (convention in listOf(PrayerTimeConvention.MAKKAH, PrayerTimeConvention.QATAR, PrayerTimeConvention.GULF_REGION)) {
            val day = times(convention)
            // Maghrib here falls between 16:00 and 20:00, so Maghrib + 90 stays before midnight;
            // convention.name labels any failure.
            assertEquals(convention.name, minutes(day.getValue("Maghrib")) + 90, minutes(day.getValue("Isha")))
        }
    }

    @Test
    fun highLatitudeRulesEachGiveTheirOwnFajrAtSixtyNorthInJune() {
        // At 60 N on 20 June the sun sinks at most about 6.6 degrees, so an 18 degree Fajr never comes.
        val fajrs = HighLatitudeAdjustment.values().associateWith { adjustment ->
            val day = times(adjustment = adjustment, latitude = 60.0, month = 5)
            // Sunset still comes at 60 N in June, so every rule must give a real HH:MM Maghrib.
            assertTrue(day.getValue("Maghrib").matches(Regex("\\d{2}:\\d{2}")))
            day.getValue("Fajr")
        }
        assertEquals("--:--", fajrs[HighLatitudeAdjustment.NO_ADJUSTMENT])
        // The Fajr strings over all rules, "--:--" included, must hold four distinct values. For
        // MID_NIGHT, (1310 + 1570) / 2 = 1440 minutes, which is 00:00; since minutes() does not
        // wrap, only 00:00 to 00:10 passes.
        assertEquals(4, fajrs.values.toSet().size)
        // Midnight between sunset (~21:50) and sunrise (~02:10) of a day at longitude 0 in UTC.
        assertEquals(0.0, minutes(fajrs.getValue(HighLatitudeAdjustment.MID_NIGHT)).toDouble(), 10.0)
    }

    @Test
    fun eachTimeFormatHasItsShape() {
        val maghrib24 = times().getValue("Maghrib")
        // Maghrib falls between 16:00 and 19:59 (checked below), so subtracting 12 gives the
        // 12-hour hour: "18:13" yields 6 and "13".
        val hour = maghrib24.substringBefore(':').toInt() - 12
        val minute = maghrib24.substringAfter(':')
        assertTrue(maghrib24.matches(Regex("1[6-9]:\\d{2}")))
        // HOUR_12 must then read "6:13 PM", with no leading zero, and HOUR_12_NS the same without
        // the suffix.
        assertEquals("$hour:$minute PM", times(format = TimeFormat.HOUR_12).getValue("Maghrib"))
        assertEquals("$hour:$minute", times(format = TimeFormat.HOUR_12_NS).getValue("Maghrib"))
        val floating = times(format = TimeFormat.FLOATING).getValue("Maghrib")
        assertTrue(floating.matches(Regex("\\d{2}\\.\\d{2}")))
        // FLOATING is decimal hours: 18:13 is 1093 minutes and prints as "18.22", and 18.22 * 60 =
        // 1093.2 lies within the 1-minute tolerance.
        assertEquals(minutes(maghrib24).toDouble(), floating.toDouble() * 60, 1.0)
    }
}
