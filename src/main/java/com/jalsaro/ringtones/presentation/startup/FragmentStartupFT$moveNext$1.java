package com.jalsaro.ringtones.presentation.startup;

/**
 * Moves the splash screen on, once its wait is over.
 */
public final class FragmentStartupFT$moveNext$1 implements Runnable {
    public final FragmentStartupFT fragment;

    public FragmentStartupFT$moveNext$1(FragmentStartupFT fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.moveNext();
    }
}
