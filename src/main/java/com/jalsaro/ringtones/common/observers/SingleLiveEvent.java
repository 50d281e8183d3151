package com.jalsaro.ringtones.common.observers;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-shot variant of MutableLiveData. pending is public and is raised in setValue; the observer
 * observe is given this instance along with the caller's observer.
 */
public final class SingleLiveEvent extends MutableLiveData
{
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, final Observer observer)
    {
        // This only logs. Registration still goes ahead, whatever observers are active.
        if (hasActiveObservers()) Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, new PendingValueForwarder(this, observer));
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
