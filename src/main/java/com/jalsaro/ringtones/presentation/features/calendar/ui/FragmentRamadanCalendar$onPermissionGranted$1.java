package com.jalsaro.ringtones.presentation.features.calendar.ui;

/**
 * Goes on with the location request once the permission is granted.
 */
public final class FragmentRamadanCalendar$onPermissionGranted$1 implements Runnable {
    public final FragmentRamadanCalendar fragment;

    public FragmentRamadanCalendar$onPermissionGranted$1(FragmentRamadanCalendar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onPermissionGranted();
    }
}
