package com.landavo.sonicopt.manager;

import calculator.PrayerTimeCalculator;

import com.landavo.sonicopt.enums.AsrJuristicMethod;
import com.landavo.sonicopt.enums.HighLatitudeAdjustment;
import com.landavo.sonicopt.enums.PrayerTimeConvention;
import com.landavo.sonicopt.enums.TimeFormat;

import coroutines.BackgroundDispatchers;

import functions.ResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

import prayer.CalculationParams;
import prayer.DailyFastingTimes;
import prayer.DailyPrayerTimes;
import prayer.PrayerEntry;
import prayer.PrayerSettings;

import progression.IntStepIterator;
import progression.IntStepProgression;
import progression.IntStepRange;

public final class PrayerTimeManager {
    /**
     * Takes Fajr as the fasting start and Maghrib as its end for one day. Names must match
     * exactly, including case, and the first match wins. A missing prayer yields "--:--" rather
     * than null.
     */
    public static final DailyFastingTimes buildFastingTimes(PrayerTimeManager manager, DailyPrayerTimes schedule) {
        manager.getClass();
        PrayerEntry prayerEntry = null;
        Iterator fajrIterator = schedule.prayers.iterator();
        while (fajrIterator.hasNext()) {
            Object o = fajrIterator.next();
            if (((PrayerEntry) o).name.equals("Fajr")) {
                prayerEntry = (PrayerEntry) o;
                break;
            }
        }

        String fajrTime = prayerEntry != null ? prayerEntry.time : "--:--";
        PrayerEntry prayerEntry2 = null;
        Iterator it = schedule.prayers.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (((PrayerEntry) obj).name.equals("Maghrib")) {
                prayerEntry2 = (PrayerEntry) obj;
                break;
            }
        }

        String maghribTime = prayerEntry2 != null ? prayerEntry2.time : "--:--";

        return new DailyFastingTimes(schedule.date, fajrTime, maghribTime);
    }

    /**
     * Returns twelve lists, January to December, each holding one calculate result per day. For
     * example, a leap year gives lists of 31, 29, 31, ... entries. The year is read once, so every
     * month uses the same year even if the run crosses New Year.
     */
    public static final ArrayList computeYearFastingTimes(PrayerTimeManager manager, double latitude, double longitude, HighLatitudeAdjustment highLatitudeAdjustment, PrayerTimeConvention prayerTimeConvention, TimeFormat timeFormat, CalculationParams params, PrayerSettings settings) {
        AsrJuristicMethod asrJuristicMethod = AsrJuristicMethod.HANAFI;
        manager.getClass();
        int year = Calendar.getInstance().get(1);
        PrayerTimeCalculator calculator = new PrayerTimeCalculator();
        IntStepProgression months = new IntStepRange(1, 12, 1);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(months, 10));
        IntStepIterator monthIterator = months.iterator();
        while (true) {
            boolean hasMonth = monthIterator.hasNext;
            if (!hasMonth) {
                break;
            }
            int month = monthIterator.nextInt();
            calculator.configure(latitude, longitude, highLatitudeAdjustment, prayerTimeConvention, timeFormat, params, settings);
            Calendar calendarInstance = Calendar.getInstance();
            // Day 1 keeps the calendar from rolling into the next month when the month is set
            calendarInstance.set(5, 1);
            calendarInstance.set(1, year);
            // Calendar months are zero-based, so month 1 becomes January.
            calendarInstance.set(2, month - 1);
            // Days in this month, for example 29 for February in a leap year or 30 for April.
            int actualMaximum = calendarInstance.getActualMaximum(5);
            IntStepProgression days = new IntStepRange(1, actualMaximum, 1);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
            IntStepIterator it = days.iterator();
            while (it.hasNext) {
                int next = it.nextInt();
                // A fresh Calendar per day keeps the current time of day; only year, month and day
                // are set.
                Calendar calendarInstance2 = Calendar.getInstance();
                calendarInstance2.set(year, month - 1, next);
                Date time = calendarInstance2.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                arrayList2.add(calculator.calculate(time));
            }
            arrayList.add(arrayList2);
        }

        return arrayList;
    }

    public final void fetchCurrentYearFastingTimes(double latitude, double longitude, HighLatitudeAdjustment highLatitudeAdjustment, PrayerTimeConvention convention, TimeFormat timeFormat, CalculationParams params, PrayerSettings settings, ResultCallback callback) {
        // Work runs in a new scope on the background dispatcher and this method returns at once.
        // The scope is not kept, so the job cannot be cancelled from here.
        kotlinx.coroutines.a_2.c(CoroutineScopeKt.CoroutineScope(BackgroundDispatchers.background), null, new PrayerTimeManager$fetchCurrentYearFastingTimes$1(this, latitude, longitude, highLatitudeAdjustment, convention, timeFormat, params, settings, callback, null), 3);
    }

    public final void fetchTodayFastingTimes(double latitude, double longitude, HighLatitudeAdjustment highLatitudeAdjustment, PrayerTimeConvention convention, TimeFormat timeFormat, CalculationParams params, PrayerSettings settings, ResultCallback callback) {
        kotlinx.coroutines.a_2.c(CoroutineScopeKt.CoroutineScope(BackgroundDispatchers.background), null, new PrayerTimeManager$fetchTodayFastingTimes$1(this, latitude, longitude, highLatitudeAdjustment, convention, timeFormat, params, settings, callback, null), 3);
    }
}
