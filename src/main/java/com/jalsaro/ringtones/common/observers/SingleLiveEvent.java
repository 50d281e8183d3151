package com.jalsaro.ringtones.common.observers;

import runtime.Intrinsics;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-shot variant of MutableLiveData. pending is public and is raised in setValue; the observer
 * registered in observe hands a value on only while pending is raised, and lowers it.
 */
public final class SingleLiveEvent extends MutableLiveData
{
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, final Observer observer)
    {
        Intrinsics.e(owner, "owner");

        // This only logs. Registration still goes ahead, whatever observers are active.
        if (hasActiveObservers()) Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, value -> { if (pending.compareAndSet(true, false)) observer.onChanged(value); });
    }

    /**
     * Set the flag before updating the value
     * @param value New value.
     */
    @Override
    public final void setValue(Object value)
    {
        pending.set(true);
        super.setValue(value);
    }
}
