/*
 * Packs a fragment, a destination id and a NavDirections into a Kotlin Function0, so both Java and
 * Kotlin code can hold the guarded navigation as a value and invoke it later.
 */
package com.jalsaro.ringtones.helpers.extensions;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Follows the action only while the current destination is fromDestination, so a second tap, or a
 * tap that lands after the screen has changed, does not navigate twice.
 */
public final class NavigateFromDestination implements Function0<Unit> {
    public final Fragment fragment;
    public final int fromDestination;
    public final NavDirections action;

    public NavigateFromDestination(Fragment fragment, int fromDestination, NavDirections action) {
        this.fragment = fragment;
        this.fromDestination = fromDestination;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        // The controller is looked up on each call, so the fragment must still sit under a
        // NavHostFragment when this runs.
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        // current is null before a graph is set, and in that case navigation is also skipped.
        if (current != null && current.getId() == fromDestination) {
            navController.navigate(action);
        }
        return Unit.INSTANCE;
    }
}
