/* Stand-in for Firebase Remote Config's settings (see RemoteConfigClient). */
package remoteconfig;

public class ConfigSettings {
    public long minimumFetchIntervalInSeconds;
}
