/*
 * Stand-in for Firebase Remote Config's result-dropping continuations (see
 * remoteconfig.RemoteConfigClient); kind 2 follows storing the defaults, kind 3 a fetch.
 */
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IndexedContinuation<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T unused) {
        return Tasks.forResult(null);
    }
}
