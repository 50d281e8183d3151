/* Stand-in for Firebase Remote Config's activate step (see RemoteConfigClient). */
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfigClient client;

    public ActivateContinuation(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return client.activate();
    }
}
