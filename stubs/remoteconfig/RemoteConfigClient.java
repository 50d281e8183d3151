/*
 * Stand-in for Firebase Remote Config's client (not served here): defaults, settings, a fetch
 * from the source that FetchHandler.fetchUrl names (none by default, so a fetch fails), activation
 * and values. The caches live in memory.
 */
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigCacheClient;
import configinternal.ConfigContainer;
import configinternal.FetchHandler;

import org.koin.java.KoinJavaComponent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfigClient {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activeConfigsCache = new ConfigCacheClient();
    public final FetchHandler fetchHandler;

    public RemoteConfigClient(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(context, executor);
    }

    /** The app's one client, which its Koin graph holds. */
    public static RemoteConfigClient getInstance() {
        return KoinJavaComponent.get(RemoteConfigClient.class);
    }

    /** Makes the last fetched values the active ones; true when there were any to activate. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Activates again and returns true even when these values are already active, whereas
        // Firebase returns false when the fetched values are not newer than the active ones.
        activeConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }

    /** The active value of key, else its default, else an empty value (0 as a number). */
    public RemoteConfigValue getValue(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[]{activeConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.get().getResult();
            if (container != null && container.configs.has(key)) {
                return new RemoteConfigValue(container.configs.optString(key));
            }
        }
        return new RemoteConfigValue("");
    }
}
