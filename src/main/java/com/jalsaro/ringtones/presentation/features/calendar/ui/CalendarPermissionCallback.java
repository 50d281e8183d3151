/*
 * Handles the outcome of a permission request made for the calendar fragment. A granted result
 * schedules follow-up work half a second later, and a denial shows a dialog built from the
 * permission-denied title and message strings.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui;

import callbacks.ResultCallback;

import com.jalsaro.ringtones.R;

import kotlin.jvm.internal.Intrinsics;

import dialogs.DialogHelper;

import app.dispatch.FragmentClickListener;

import timing.Delay;

public final class CalendarPermissionCallback implements ResultCallback {

    public final FragmentRamadanCalendar calendar;

    public CalendarPermissionCallback(FragmentRamadanCalendar fragmentRamadanCalendar) {
        this.calendar = fragmentRamadanCalendar;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object result) {
        // The result must be a non-null Boolean; any other value fails on the cast or on unboxing.
        boolean isGranted = ((Boolean) result).booleanValue();
        FragmentRamadanCalendar fragment = this.calendar;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isGranted) {
            Delay.runAfter(500L, new CalendarPermissionGranted(fragment));
        } else {
            DialogHelper.showDialog(fragment.requireActivity(), R.string.permission_denied_title, R.string.permission_denied_message, new FragmentClickListener(fragment, 1));
        }
    }
}
