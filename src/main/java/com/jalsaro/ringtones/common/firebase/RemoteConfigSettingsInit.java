/*
 * invoke only writes the builder's minimumFetchIntervalInSeconds field. Calling it again, or on
 * several builders, gives the same result each time.
 */
package com.jalsaro.ringtones.common.firebase;

import remoteconfig.ConfigSettingsBuilder;

/**
 * The settings block of checkRemoteConfig, as one shared instance: values are fetched at most once
 * an hour.
 */
public final class RemoteConfigSettingsInit {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public final void invoke(ConfigSettingsBuilder builder) {
        builder.minimumFetchIntervalInSeconds = 3600L;
    }
}
