/* Stand-in for Firebase Remote Config's settings builder (see RemoteConfigClient). */
package remoteconfig;

public class ConfigSettingsBuilder {
    /**
     * Starts at 0 here, where Firebase's settings builder starts at 43200 seconds.
     */
    public long minimumFetchIntervalInSeconds;
}
