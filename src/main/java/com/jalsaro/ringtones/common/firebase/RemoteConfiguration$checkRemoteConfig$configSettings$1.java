package com.jalsaro.ringtones.common.firebase;

import remoteconfig.ConfigSettingsBuilder;

/**
 * The settings block of checkRemoteConfig, as one shared instance: values are fetched at most once
 * an hour.
 */
public final class RemoteConfiguration$checkRemoteConfig$configSettings$1 {
    public static final RemoteConfiguration$checkRemoteConfig$configSettings$1 u = new RemoteConfiguration$checkRemoteConfig$configSettings$1();

    public final void invoke(ConfigSettingsBuilder builder) {
        builder.minimumFetchIntervalInSeconds = 3600L;
    }
}
