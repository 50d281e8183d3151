/* Stand-in for Firebase Remote Config's settings task (see RemoteConfigClient): stores the settings. */
package remoteconfig;

import java.util.concurrent.Callable;

public class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final ConfigSettings settings;

    public ApplySettingsTask(RemoteConfigClient client, int kind, ConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the minimum fetch interval is stored here; Firebase's settings also store a fetch
        // timeout.
        client.fetchHandler.metadataClient.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
