/* Stand-in for Firebase Remote Config's cache of one set of values, in memory (see remoteconfig.RemoteConfigClient). */
package configinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The stored values, or a task holding null when there are none. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
