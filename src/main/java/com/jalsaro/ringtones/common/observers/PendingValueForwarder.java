/*
 * Wraps an observer of a SingleLiveEvent so that each raised pending flag delivers exactly one
 * value.
 */
package com.jalsaro.ringtones.common.observers;

import androidx.lifecycle.Observer;

/**
 * Hands a value to the observer only while the event's pending flag is raised, and lowers it.
 */
public final class PendingValueForwarder implements Observer<Object> {
    public final SingleLiveEvent event;
    public final Observer observer;

    public PendingValueForwarder(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // compareAndSet checks and lowers the flag in one step. If several forwarders share an
        // event, only one of them receives each value.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
