/*
 * PrayerPreferences stores a constant by its name, so renaming one breaks saved settings.
 */
package com.landavo.sonicopt.enums

/** The organisations whose Fajr and Isha rules the calculator knows. */
enum class PrayerTimeConvention {
    MWL, EGYPT, KARACHI, MAKKAH, DUBAI, MOONSIGHTING_COMMITTEE, ISNA, KUWAIT, QATAR, SINGAPORE,
    TEHRAN, JAFFARI, GULF_REGION, FRANCE, TURKEY, RUSSIA, CUSTOM
}
