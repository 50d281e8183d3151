/*
 * Runs one step of the startup polling loop for one of two startup fragments, chosen by the type
 * value. Each run raises the fragment's attempts counter and, when both step flags are set,
 * schedules a move to the next screen after 500 ms; otherwise it reposts the fragment's check
 * runnable one second later. Once the counter has reached 12 the flags are forced true and the
 * move is scheduled anyway, so a step that never finishes does not hold up the move.
 */
package com.jalsaro.ringtones.presentation.startup;

import timing.Delay;

import startuptasks.StartupCallback;
import startuptasks.StartupFTCallback;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.util.Log;

import base.BaseFragment;

public final class StartupRunnable implements Runnable {

    public final BaseFragment owner;
    /**
     * 0 selects FragmentStartup and every other value selects FragmentStartupFT; owner must be of
     * the matching class or the cast fails.
     */
    public final int type;

    public StartupRunnable(BaseFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    // Polls once a second until both steps are done or 12 attempts have passed, then moves on.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FragmentStartup fragment = (FragmentStartup) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.attempts < 12) {
                    try {
                        // The counter goes up before the check, so with attempts at 11 this run
                        // makes it 12 and, if still not done, reposts once more; the next run then
                        // takes the forced path below.
                        int next = fragment.attempts + 1;
                        fragment.attempts = next;
                        if (fragment.firstStepDone && fragment.secondStepDone) {
                            fragment.handler.removeCallbacks(new StartupCallback(fragment, 0));
                            Delay.runAfter(500L, new MoveNextAction(fragment));
                            return;
                        }
                        fragment.handler.removeCallbacks(new StartupCallback(fragment, 1));
                        fragment.handler.postDelayed(fragment.checkRunnable, 1000L);
                        return;
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                        return;
                    }
                }
                // Both flags are set so any later check sees startup as complete.
                fragment.secondStepDone = true;
                fragment.firstStepDone = true;
                fragment.handler.removeCallbacks(new StartupCallback(fragment, 2));
                Delay.runAfter(500L, new MoveNextAction(fragment));
                return;
            default:
                // Same logic as case 0, applied to the fields of the other fragment type.
                FragmentStartupFT fragmentFT = (FragmentStartupFT) this.owner;
                Intrinsics.checkNotNullParameter(fragmentFT, "this$0");
                if (fragmentFT.attempts < 12) {
                    try {
                        int next = fragmentFT.attempts + 1;
                        fragmentFT.attempts = next;
                        if (fragmentFT.firstStepDone && fragmentFT.secondStepDone) {
                            fragmentFT.handler.removeCallbacks(new StartupFTCallback(fragmentFT, 0));
                            Delay.runAfter(500L, new MoveNextAction(fragmentFT));
                            return;
                        }
                        fragmentFT.handler.removeCallbacks(new StartupFTCallback(fragmentFT, 1));
                        fragmentFT.handler.postDelayed(fragmentFT.checkRunnable, 1000L);
                        return;
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                        return;
                    }
                }
                fragmentFT.secondStepDone = true;
                fragmentFT.firstStepDone = true;
                fragmentFT.handler.removeCallbacks(new StartupFTCallback(fragmentFT, 2));
                Delay.runAfter(500L, new MoveNextAction(fragmentFT));
                return;
        }
    }
}
