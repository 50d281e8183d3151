/*
 * Adapts a ResultHandler to a Google Play services task success listener: onSuccess hands the
 * result object straight to the handler. Each branch invokes the handler with the same value; only
 * the default branch also reads a static field of MainActivity first.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import com.jalsaro.ringtones.presentation.MainActivity;

import functions.ResultHandler;

import com.google.android.gms.tasks.OnSuccessListener;

// Forwards a delivered value to the wrapped handler; kind tells which call site created it.
public final class ResumeCallback implements OnSuccessListener {
    public final int kind;
    public final ResultHandler continuation;

    public ResumeCallback(ResultHandler continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultHandler continuation = this.continuation;
        switch (this.kind) {
            case 0:
                // Throws if the handler is null. The result object is passed through without any
                // null check.
                Intrinsics.checkNotNullParameter(continuation, "$tmp0");
                continuation.invoke(obj);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(continuation, "$tmp0");
                continuation.invoke(obj);
                break;
            default:
                int initMarker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(continuation, "$tmp0");
                continuation.invoke(obj);
                break;
        }
    }
}
