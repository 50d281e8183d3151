package app.merge;

import app.callback.DialogCallback;

import app.stream.CallbackHolder;
import app.stream.Stream;

import app.dialog.DialogAction;

import java.util.concurrent.atomic.AtomicBoolean;

import app.worker.Worker;
import app.token.Token;

/**
 * Static helpers only; the class keeps no state of its own.
 */
public abstract class StreamMerger {
    /**
     * One static key for every merge, so each worker is registered under the same key on every
     * stream.
     */
    public static final Token key = new Token(1);

    // Registers one shared worker on both streams and returns the holder's result stream.
    public static Stream merge(final Stream s1, final Stream s2) {
        final DialogAction ifJunctionAlgorithmLoggedOut = new DialogAction(23);
        final CallbackHolder splitAndPow = new CallbackHolder((DialogCallback) ifJunctionAlgorithmLoggedOut.callback);
        final AtomicBoolean methodEmptyWorker = new AtomicBoolean(false);
        final Worker bitwiseWorker = new Worker(splitAndPow, methodEmptyWorker, ifJunctionAlgorithmLoggedOut, 7);
        // The same worker goes to both streams, so events from either share one flag and one
        // holder.
        s1.addListener(key, bitwiseWorker);
        s2.addListener(key, bitwiseWorker);
        return splitAndPow.result;
    }
}
