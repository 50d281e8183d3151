/* Stand-in for Firebase Remote Config's cache of one set of values, in memory (see remoteconfig.RemoteConfigClient). */
package configinternal;

import tasks.TaskUtils;

import taskimpl.PendingTask;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized PendingTask<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return TaskUtils.forResult(container);
    }

    /** The stored values, or a task holding null when there are none. */
    public synchronized PendingTask<ConfigContainer> get() {
        return TaskUtils.forResult(container);
    }
}
