package com.bumptech.glide;

import org.koin.java.KoinJavaComponent;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigValue;

/**
 * Small helpers under the short names their callers use: o the app's Remote Config client, l one
 * of its values.
 */
public final class d_2 {
    private d_2() {
    }

    public static RemoteConfigClient o() {
        return KoinJavaComponent.get(RemoteConfigClient.class);
    }

    public static RemoteConfigValue l(RemoteConfigClient remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }
}
