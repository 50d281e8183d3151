/*
 * Handles clicks on a calendar fragment's views in two modes chosen by kind. Kind 0 asks the
 * fragment's permission launcher for fine location access; any other value opens settings through
 * ShareUtils with the fragment's activity.
 */
package app.dispatch;

import logging.Logger;

import sharing.ShareUtils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentRamadanCalendar fragment;

    public FragmentClickListener(FragmentRamadanCalendar fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentRamadanCalendar fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any Exception from launch is logged and swallowed, so it does not leave onClick.
                try {
                    fragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                } catch (Exception e) {
                    Logger.logError("requestCameraPermission", e);
                }
                break;
            }
            default: {
                FragmentRamadanCalendar fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached to an activity when
                // the click arrives.
                ShareUtils.openSettings(fragment.requireActivity());
                break;
            }
        }
    }
}
