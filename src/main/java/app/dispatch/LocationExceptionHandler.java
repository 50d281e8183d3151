/*
 * Logs uncaught coroutine exceptions under a location tag. Both kind branches do the same thing,
 * so kind does not change behaviour.
 */
package app.dispatch;

import logging.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LocationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public LocationExceptionHandler(CoroutineContext.Key key, int kind) {
        // The element is stored in a coroutine context under this key, so lookups by the same key
        // return it.
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0:
                Logger.logError("LocationTag", exception);
                break;
            default:
                Logger.logError("LocationTag", exception);
                break;
        }
    }
}
