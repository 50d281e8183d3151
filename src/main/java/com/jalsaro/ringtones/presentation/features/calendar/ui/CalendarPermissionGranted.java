/*
 * Lets code that takes a Runnable call FragmentRamadanCalendar.onPermissionGranted, keeping a
 * strong reference to the fragment while held.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui;

/**
 * Goes on with the location request once the permission is granted.
 */
public final class CalendarPermissionGranted implements Runnable {
    public final FragmentRamadanCalendar fragment;

    public CalendarPermissionGranted(FragmentRamadanCalendar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onPermissionGranted();
    }
}
