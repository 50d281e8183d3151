/*
 * Reacts to a permission result for the Ramadan fragment. When granted it schedules follow-up work
 * after 500 ms, and when denied it shows the permission-denied dialog on the fragment's activity
 * with an action object bound to the fragment.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.ui;

import actions.RamadanActions;

import callbacks.ResultCallback;

import com.jalsaro.ringtones.R;

import kotlin.jvm.internal.Intrinsics;

import dialogs.DialogHelper;

import timing.Delay;

public final class RamadanPermissionCallback implements ResultCallback {

    public final FragmentRamadan fragment;

    public RamadanPermissionCallback(FragmentRamadan fragmentRamadan) {
        this.fragment = fragmentRamadan;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object result) {
        // Casting and unboxing require a non-null Boolean result.
        boolean isGranted = ((Boolean) result).booleanValue();
        FragmentRamadan ramadanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ramadanFragment, "this$0");
        if (isGranted) {
            Delay.runAfter(500L, new RamadanPermissionGranted(ramadanFragment));
        } else {
            // requireActivity throws if the fragment is no longer attached to an activity when the
            // result arrives.
            DialogHelper.showDialog(ramadanFragment.requireActivity(), R.string.permission_denied_title, R.string.permission_denied_message, new RamadanActions(ramadanFragment, 1));
        }
    }
}
