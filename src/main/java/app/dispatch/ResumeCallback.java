package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import com.jalsaro.ringtones.presentation.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Forwards a delivered value to the wrapped handler; kind tells which call site created it.
public final class ResumeCallback implements OnSuccessListener {
    public final int kind;
    public final Function1 continuation;

    public ResumeCallback(Function1 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 continuation = this.continuation;
        // Every kind forwards the value unchanged to the same handler, so kind only tells call
        // sites apart and any unknown kind still forwards through default.
        switch (this.kind) {
            case 0:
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
