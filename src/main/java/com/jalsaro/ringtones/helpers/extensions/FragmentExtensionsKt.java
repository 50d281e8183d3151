package com.jalsaro.ringtones.helpers.extensions;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * None of these helpers run their work directly. Each one launches a coroutine in the lifecycleScope of
 * the receiver and hands the block to a LifecycleExtensionKt wrapper.
 */
public abstract class FragmentExtensionsKt
{
    public static final void launchWhenResumed(Fragment fragment, Function0<Unit> block)
    {
        LifecycleExtensionKt.launchWhenResumed(fragment, block);
    }

    /**
     * Same as launchWhenResumed, for an activity instead of a fragment.
     */
    public static final void launchWhenResumedActivity(ComponentActivity contextHolder, Function0<Unit> block)
    {
        LifecycleExtensionKt.launchWhenResumed(contextHolder, block);
    }

    /**
     * Navigation goes through the launchWhenCreated wrapper, not the launchWhenResumed ones.
     * popFrom below does the same, so keep the two consistent.
     */
    public static final void navigateTo(Fragment fragment, int fromDestination, NavDirections action)
    {
        NavigateFromDestination block = new NavigateFromDestination(fragment, fromDestination, action);

        LifecycleExtensionKt.launchWhenCreated(fragment, block);
    }

    public static final void popFrom(Fragment fragment)
    {
        PopBackStack block = new PopBackStack(fragment);

        LifecycleExtensionKt.launchWhenCreated(fragment, block);
    }
}
