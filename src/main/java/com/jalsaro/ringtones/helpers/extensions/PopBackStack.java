/*
 * Holds a fragment and, when invoked as a Kotlin Function0, pops its NavController's back stack.
 */
package com.jalsaro.ringtones.helpers.extensions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Leaves the fragment's screen for the one before it.
 */
public final class PopBackStack implements Function0<Unit> {
    public final Fragment fragment;

    public PopBackStack(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // popBackStack's boolean result is dropped, so an empty back stack passes silently.
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
