/*
 * Stand-in for Firebase Remote Config's fetcher (see remoteconfig.RemoteConfigClient). It fetches
 * from fetchUrl, a setting that is null unless set, so without it every fetch fails.
 */
package configinternal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final MetadataClient metadataClient;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor;
    /** Where fetches read their values from: a URL serving {"entries": {key: value, ...}}. */
    public volatile String fetchUrl;

    public FetchHandler(Context context, Executor executor) {
        this.metadataClient = new MetadataClient(context);
        this.executor = executor;
    }
}
