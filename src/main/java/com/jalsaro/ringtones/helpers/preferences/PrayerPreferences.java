/*
 * Reads and writes prayer-time and language settings in one SharedPreferences file. Enums are
 * stored by name() and read back with valueOf. Each getter falls back to a fixed default when its
 * key is absent: MWL, TWILIGHT_ANGLE, HOUR_12, and 18 and 17 for the Fajr and Isha angles.
 * getSharedPreferences exposes the same file for other keys, such as the startup flag.
 */
package com.jalsaro.ringtones.helpers.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.landavo.sonicopt.enums.HighLatitudeAdjustment;
import com.landavo.sonicopt.enums.PrayerTimeConvention;
import com.landavo.sonicopt.enums.TimeFormat;

/**
 * The app's settings in the "app_preferences" file (the file BaseActivity reads the language from),
 * under the keys the screens write. Several screens read the same setting under their own method
 * name, so some getters come in two spellings.
 */
public final class PrayerPreferences {
    private final SharedPreferences preferences;

    public PrayerPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Every instance opened on the same name shares
        // one in-memory copy within the process.
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public void saveLanguage(String languageCode) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this already sees the new value.
        preferences.edit().putString("app_language_code", languageCode).apply();
    }

    public double getFajrAngle() {
        // The value is stored as a float and widened to double, so a saved angle keeps only float
        // precision.
        return preferences.getFloat("my_custom_fajr_angle", 18f);
    }

    public double fajrAngle() {
        return getFajrAngle();
    }

    public double getIshaAngle() {
        return preferences.getFloat("my_custom_isha_angle", 17f);
    }

    public double ishaAngle() {
        return getIshaAngle();
    }

    public PrayerTimeConvention getPrayerTimeConvention() {
        // A stored name that matches no constant makes valueOf throw IllegalArgumentException; the
        // same holds for the other enum getters.
        return PrayerTimeConvention.valueOf(preferences.getString("my_prayer_time_convention", PrayerTimeConvention.MWL.name()));
    }

    public PrayerTimeConvention convention() {
        return getPrayerTimeConvention();
    }

    public PrayerTimeConvention selectedConvention() {
        return getPrayerTimeConvention();
    }

    public HighLatitudeAdjustment getHighLatitudeAdjustment() {
        return HighLatitudeAdjustment.valueOf(preferences.getString("my_high_latitude_adjustment", HighLatitudeAdjustment.TWILIGHT_ANGLE.name()));
    }

    public HighLatitudeAdjustment highLatitude() {
        return getHighLatitudeAdjustment();
    }

    public void setHighLatitude(HighLatitudeAdjustment adjustment) {
        preferences.edit().putString("my_high_latitude_adjustment", adjustment.name()).apply();
    }

    public TimeFormat getTimeFormat() {
        return TimeFormat.valueOf(preferences.getString("my_time_format", TimeFormat.HOUR_12.name()));
    }

    public TimeFormat timeFormat() {
        return getTimeFormat();
    }

    public void setTimeFormat(TimeFormat timeFormat) {
        preferences.edit().putString("my_time_format", timeFormat.name()).apply();
    }
}
