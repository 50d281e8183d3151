package com.jalsaro.ringtones.presentation.startup;

/**
 * Moves the splash screen on, once its wait is over.
 */
public final class FragmentStartup$moveNext$1 implements Runnable {
    public final FragmentStartup fragment;

    public FragmentStartup$moveNext$1(FragmentStartup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.moveNext();
    }
}
