/*
 * Lets code that takes a Runnable call FragmentRamadan.onPermissionGranted; the fragment stays
 * referenced while this is held.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.ui;

/**
 * Goes on with the location request once the permission is granted.
 */
public final class RamadanPermissionGranted implements Runnable {
    public final FragmentRamadan fragment;

    public RamadanPermissionGranted(FragmentRamadan fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onPermissionGranted();
    }
}
