package com.jalsaro.ringtones.helpers.extensions;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * None of these helpers run their work directly. Each one launches a coroutine in the lifecycleScope of
 * the receiver and hands the block to a LifecycleExtensionKt wrapper.
 */
public abstract class FragmentExtensionsKt
{
    public static final void launchWhenResumed(Fragment fragment, Function0<Unit> block)
    {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        LifecycleExtensionKt.launchWhenResumed(fragment, block);
    }

    /**
     * Same as launchWhenResumed, but for an activity receiver instead of a fragment.
     */
    public static final void launchWhenResumedActivity(ComponentActivity contextHolder, Function0<Unit> block)
    {
        Intrinsics.checkNotNullParameter(contextHolder, "<this>");
        LifecycleExtensionKt.launchWhenResumed(contextHolder, block);
    }

    /**
     * Navigation goes through the launchWhenCreated wrapper, not the launchWhenResumed ones.
     * popFrom below does the same, so keep the two consistent.
     */
    public static final void navigateTo(Fragment fragment, int fromDestination, NavDirections action)
    {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavigateFromDestination block = new NavigateFromDestination(fragment, fromDestination, action);

        LifecycleExtensionKt.launchWhenCreated(fragment, block);
    }

    public static final void popFrom(Fragment fragment)
    {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        PopBackStack block = new PopBackStack(fragment);

        LifecycleExtensionKt.launchWhenCreated(fragment, block);
    }
}
