package app.dispatch;

import logging.Logger;

import coroutinecontext.AbstractElement;
import coroutinecontext.ElementKey;
import coroutinecontext.ExecutionContext;

import coroutines.ExceptionHandler;

/**
 * Coroutine exception handler that logs any exception it is given under "LocationTag". Both kinds
 * behave the same, and nothing is rethrown.
 */
public final class LocationExceptionHandler extends AbstractElement implements ExceptionHandler {
    public final int kind;

    public LocationExceptionHandler(ElementKey key, int kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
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
