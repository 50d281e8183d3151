package di

/** PrayerDiComponent under the name some screens use. */
typealias DIComponent = PrayerDiComponent
