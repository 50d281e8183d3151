package com.landavo.sonicopt.enums

/** How Fajr and Isha are bounded where twilight lasts all night (high latitudes in summer). */
enum class HighLatitudeAdjustment { NO_ADJUSTMENT, MID_NIGHT, ONE_SEVENTH, TWILIGHT_ANGLE }
