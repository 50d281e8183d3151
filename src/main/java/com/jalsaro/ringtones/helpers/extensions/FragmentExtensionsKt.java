package com.jalsaro.ringtones.helpers.extensions;

import runtime.Intrinsics;

import androidx.fragment.app.b_2;
import androidx.lifecycle.s_2;

import functions.Action;

import host.ContextHolder;

import navigation.NavigationAction;

/**
 * None of these helpers run their work directly. Each one launches a coroutine scoped by s_2.f of
 * the receiver and hands the block to a LifecycleExtensionKt wrapper.
 */
public abstract class FragmentExtensionsKt
{
    public static final void launchWhenResumed(b_2 fragment, Action block)
    {
        Intrinsics.e(fragment, "<this>");
        kotlinx.coroutines.a_2.c(s_2.f(fragment), null, new LifecycleExtensionKt$launchWhenResumed$1(fragment, block, null), 3);
    }

    /**
     * Same as launchWhenResumed, but for a ContextHolder receiver instead of a fragment.
     */
    public static final void launchWhenResumedActivity(ContextHolder contextHolder, Action block)
    {
        Intrinsics.e(contextHolder, "<this>");
        kotlinx.coroutines.a_2.c(s_2.f(contextHolder), null, new LifecycleExtensionKt$launchWhenResumed$2(contextHolder, block, null), 3);
    }

    /**
     * Navigation goes through the launchWhenCreated wrapper, not the launchWhenResumed ones.
     * popFrom below does the same, so keep the two consistent.
     */
    public static final void navigateTo(b_2 fragment, int fromDestination, NavigationAction action)
    {
        Intrinsics.e(fragment, "<this>");
        NavigationExtensionKt$navigateTo$3 block = new NavigationExtensionKt$navigateTo$3(fragment, fromDestination, action);

        kotlinx.coroutines.a_2.c(s_2.f(fragment), null, new LifecycleExtensionKt$launchWhenCreated$1(fragment, block, null), 3);
    }

    public static final void popFrom(b_2 fragment)
    {
        Intrinsics.e(fragment, "<this>");
        NavigationExtensionKt$popFrom$1 block = new NavigationExtensionKt$popFrom$1(fragment);

        kotlinx.coroutines.a_2.c(s_2.f(fragment), null, new LifecycleExtensionKt$launchWhenCreated$1(fragment, block, null), 3);
    }
}
