/*
 * Stand-in for Firebase Remote Config's fetch step (see remoteconfig.RemoteConfigClient): keeps the
 * cached values while they are younger than the interval, else reads them from the handler's fetchUrl.
 */
package configinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final FetchHandler handler;
    private final long intervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long intervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        long lastFetch = handler.metadataClient.preferences.getLong("last_fetch_time_in_millis", 0L);
        if (cached.getResult() != null && System.currentTimeMillis() - lastFetch < intervalSeconds * 1000L) {
            return cached;
        }
        if (handler.fetchUrl == null) {
            return Tasks.forException(new IllegalStateException("No fetch source is set"));
        }
        // Values come from a plain URL set on the handler, unlike Firebase Remote Config, which
        // fetches from the Firebase backend of the app's project.
        URLConnection connection = new URL(handler.fetchUrl).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        String body;
        try (InputStream stream = connection.getInputStream()) {
            body = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        builder.configs = new JSONObject(body).getJSONObject("entries");
        handler.metadataClient.preferences.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        return handler.fetchedConfigsCache.put(builder.build());
    }
}
