/*
 * Wraps FragmentStartup.moveNext as a Runnable, so the open override, such as FragmentStartupFT's,
 * is the one that runs.
 */
package com.jalsaro.ringtones.presentation.startup;

/**
 * Moves the splash screen on, once its wait is over.
 */
public final class MoveNextAction implements Runnable {
    public final FragmentStartup fragment;

    public MoveNextAction(FragmentStartup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.moveNext();
    }
}
