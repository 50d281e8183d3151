/*
 * The static fields start at 0 in each process and are read and written without locking.
 */
package config;

/**
 * Ad switches and settings from Remote Config (0 is off), copied in by
 * RemoteConfiguration.applyRemoteValues.
 */
public final class AdsRemoteConfig {
    public static int interSetting;
    public static int nativeLanguage;
    public static int bannerMain;

    private AdsRemoteConfig() {
    }
}
