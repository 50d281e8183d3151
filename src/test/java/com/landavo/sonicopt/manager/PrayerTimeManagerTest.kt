/*
 * Robolectric tests of PrayerTimeManager's fasting-time fetches with the default zone set to UTC,
 * so times at longitude 0 read as UTC. await turns a callback fetch into a return value by idling
 * the main looper until the callback has run there. One test checks the shape of a full year:
 * month lengths, and sehri before iftar on every day. The other checks today's times at 0°, 0°
 * against sun-position formulas computed in the test itself. Times come in HOUR_24 form and are
 * compared as minutes since midnight.
 */
package com.landavo.sonicopt.manager

import android.os.Looper
import com.landavo.sonicopt.enums.HighLatitudeAdjustment
import com.landavo.sonicopt.enums.PrayerTimeConvention
import com.landavo.sonicopt.enums.TimeFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import model.CalculationMethod
import model.CalculationSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrayerTimeManagerTest {
    /**
     * Read when the instance is built, before setUp changes the zone, so tearDown can restore it
     * for the tests that run after.
     */
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
        stopKoin()
    }

    /** Starts a fetch and runs the main looper until its callback has run there. */
    private fun <T> await(fetch: ((Result<T>) -> Unit) -> Unit): T {
        var result: Result<T>? = null
        fetch {
            // Fails if the callback runs off the main thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            result = it
        }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 5 ms and idles the main looper each time, so work posted there, the callback
        // included, can run. After 20 seconds with no result, result!! fails with a
        // NullPointerException; a failed Result is rethrown by getOrThrow.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!.getOrThrow()
    }

    /**
     * Minutes since midnight: "05:07" gives 5 * 60 + 7 = 307.
     */
    private fun minutes(time: String) = time.substringBefore(':').toInt() * 60 + time.substringAfter(':').toInt()

    @Test
    fun currentYearGivesTwelveMonthsOfDaysWithSehriBeforeIftar() {
        val months = await { callback ->
            PrayerTimeManager().fetchCurrentYearFastingTimes(
                21.42, 0.0, HighLatitudeAdjustment.NO_ADJUSTMENT, PrayerTimeConvention.MWL, TimeFormat.HOUR_24,
                CalculationMethod(), CalculationSettings(18.0, 17.0), callback
            )
        }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // February's length depends on the year, so the expected sizes are built for the current
        // year.
        val februaryDays = if (GregorianCalendar().isLeapYear(year)) 29 else 28
        assertEquals(listOf(31, februaryDays, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31), months.map { it.size })
        // The day's own toString becomes the failure message, showing which day broke the order.
        months.flatten().forEach { assertTrue(it.toString(), minutes(it.sehri) < minutes(it.iftar)) }
    }

    @Test
    fun todayOnTheEquatorAtGreenwichMatchesTheSunsPosition() {
        val times = await { callback ->
            PrayerTimeManager().fetchTodayFastingTimes(
                0.0, 0.0, HighLatitudeAdjustment.NO_ADJUSTMENT, PrayerTimeConvention.MWL, TimeFormat.HOUR_24,
                CalculationMethod(), CalculationSettings(18.0, 17.0), callback
            )
        }
        // Worked out apart from the calculator, with Spencer's (1971) series for the day of the year:
        // solar noon is 12:00 UTC minus the equation of time; at latitude 0 the sun stands h degrees
        // below the horizon at an hour angle of acos(-sin h / cos declination), 4 minutes a degree.
        val g = 2 * PI / 365 * (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1)
        // Here g is the day-of-year angle in radians, for example 0 on 1 January. 229.18 is 1440 /
        // 2π and turns the series' radian result into minutes.
        val equationOfTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) - 0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        // The series gives the declination in radians, which is how cos takes it on the lines
        // below.
        val declination = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) + 0.000907 * sin(2 * g) -
            0.002697 * cos(3 * g) + 0.00148 * sin(3 * g)
        val noon = 720 - equationOfTime
        // At declination 0 an 18° depression gives acos(-0.309) ≈ 108°, or 432 minutes, which puts
        // sehri near 720 − 432 = 288 (04:48) before the equation-of-time shift.
        fun hourAngleMinutes(depression: Double) = Math.toDegrees(acos(-sin(Math.toRadians(depression)) / cos(declination))) * 4
        assertEquals(noon - hourAngleMinutes(18.0), minutes(times.sehri).toDouble(), 2.0)
        // Sunset uses a 0.833° depression: acos(-0.0145) ≈ 90.83°, about 363 minutes after noon.
        // Both checks allow 2 minutes either way.
        assertEquals(noon + hourAngleMinutes(0.833), minutes(times.iftar).toDouble(), 2.0)
    }
}
