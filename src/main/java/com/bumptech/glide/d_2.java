package com.bumptech.glide;

import android.view.View;
import android.widget.ImageView;

import org.koin.java.KoinJavaComponent;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigValue;

/**
 * Small helpers under the short names their callers use: j finds a view in a layout, s puts an
 * image into a view, o is the app's Remote Config client and l one of its values.
 */
public final class d_2 {
    private d_2() {
    }

    public static View j(View root, int id) {
        return root.findViewById(id);
    }

    public static void s(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static RemoteConfigClient o() {
        return KoinJavaComponent.get(RemoteConfigClient.class);
    }

    public static RemoteConfigValue l(RemoteConfigClient remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }
}
