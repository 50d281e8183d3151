/*
 * Loads Firebase Remote Config and copies selected values into static AdsRemoteConfig fields. When
 * the device is online, checkRemoteConfig applies fetch settings, parses the bundled XML defaults
 * into a map and stores it as the default config. It then fetches with the stored minimum
 * interval, activates the result and passes the outcome to a ConfigCompleteListener holding this
 * object and the callback. Every step runs as a chained Firebase Task, so the callback is invoked
 * later on another thread. When offline, the callback gets false at once and nothing is fetched.
 */
package com.jalsaro.ringtones.common.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import config.AdsRemoteConfig;

import configinternal.ConfigContainer;
import configinternal.ConfigContainerBuilder;
import configinternal.FetchContinuation;
import configinternal.FetchHandler;
import configinternal.MetadataClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.jalsaro.ringtones.R;

import continuations.IndexedContinuation;

import functions.ResultCallback;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import listeners.ConfigCompleteListener;

import network.NetworkChecker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.ApplySettingsTask;
import remoteconfig.ConfigSettings;
import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RemoteConfigClient;

public final class RemoteConfiguration {
    /**
     * Consulted once per checkRemoteConfig call to choose between the fetch path and the immediate
     * false result.
     */
    public final NetworkChecker networkChecker;

    public RemoteConfiguration(NetworkChecker networkChecker) {
        this.networkChecker = networkChecker;
    }

    /**
     * Reads from the active config, so values reflect the last activation or the defaults. Each
     * long is cast to int, which keeps only the low 32 bits of values outside the int range.
     */
    public static void applyRemoteValues(ResultCallback callback) {
        RemoteConfigClient remoteConfig = RemoteConfigClient.getInstance();
        AdsRemoteConfig.interSetting = (int) remoteConfig.getValue("interSetting").asLong();
        remoteConfig.getValue("nativeSplash").asLong();
        remoteConfig.getValue("nativeStart").asLong();
        AdsRemoteConfig.nativeLanguage = (int) remoteConfig.getValue("nativeLanguage").asLong();
        AdsRemoteConfig.bannerMain = (int) remoteConfig.getValue("bannerMain").asLong();
        Log.d("TAG_REMOTE_CONFIG", "checkRemoteConfig: Fetched Successfully");
        // The callback receives true whatever values were read.
        callback.invoke(Boolean.TRUE);
    }

    public final void checkRemoteConfig(ResultCallback callback) {
        if (networkChecker.isConnected()) {
            RemoteConfigClient remoteConfig = RemoteConfigClient.getInstance();
            RemoteConfigSettingsInit configSettings = RemoteConfigSettingsInit.INSTANCE;
            Intrinsics.checkNotNullParameter(configSettings, "init");
            ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
            // The builder starts from the library's default interval, and RemoteConfigSettingsInit
            // may then replace it before it is copied into the settings.
            settingsBuilder.minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
            configSettings.invoke(settingsBuilder);
            ConfigSettings settings = new ConfigSettings();
            settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;
            ApplySettingsTask applySettings = new ApplySettingsTask(remoteConfig, 0, settings);
            // The settings task is submitted to the client's executor and its result is not waited
            // on before the steps below.
            Tasks.call(remoteConfig.executor, applySettings);

            // Read the default key/value entries from the bundled XML resource
            Context context = remoteConfig.context;
            // Collects key to value strings from each entry element of the defaults XML.
            HashMap map = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // The loop uses XmlPullParser event codes: 1 is END_DOCUMENT, 2 START_TAG, 3
                    // END_TAG and 4 TEXT.
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            // The current tag name is remembered so the text event that follows
                            // knows whether it belongs to a key or a value.
                            tagName = xml.getName();
                        } else if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                // An entry missing its key or value is skipped with a warning; a
                                // key that appears twice keeps the later value.
                                if (key != null && value != null) {
                                    map.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Both are reset after each entry so a missing tag in the next
                                // entry cannot reuse the previous entry's text.
                                key = null;
                                value = null;
                            }
                            // Clearing the name at every end tag makes text between elements, such
                            // as indentation, fall outside the tag handling.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            // The tag name is matched by hash code and then by equals; text under
                            // a key tag becomes the key, text under a value tag becomes the value,
                            // and text under any other tag only logs a warning.
                            int hashCode = tagName.hashCode();
                            int tagIndex;
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagIndex = 1;
                                } else {
                                    tagIndex = -1;
                                }
                            } else if (tagName.equals("key")) {
                                tagIndex = 0;
                            } else {
                                tagIndex = -1;
                            }
                            if (tagIndex != 0) {
                                if (tagIndex != 1) {
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    value = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error stops reading, but the entries gathered so far stay in the map and
                // are still stored as defaults below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            defaults: {
                ConfigContainer container;
                try {
                    ConfigContainerBuilder builder = ConfigContainer.newBuilder();
                    // Wrapping the map as a JSONObject gives the container its configs; a
                    // conversion failure is caught below.
                    builder.configs = new JSONObject(map);
                    container = builder.build();
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    // Leaving the labelled block skips storing defaults, while the fetch further
                    // down still runs.
                    break defaults;
                }
                // Storing the container in the default cache is asynchronous and this method does
                // not wait for it.
                remoteConfig.defaultConfigsCache.put(container).onSuccessTask(FirebaseExecutors.directExecutor(), new IndexedContinuation(2));
            }

            // Fetch with the stored minimum interval, then activate and report back
            RemoteConfigClient client = RemoteConfigClient.getInstance();
            FetchHandler fetchHandler = client.fetchHandler;
            MetadataClient metadata = fetchHandler.metadataClient;
            long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
            // The interval stored in preferences wins; the library default is used only when none
            // has been saved.
            long interval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            HashMap headers = new HashMap<>(fetchHandler.customHeaders);
            // The headers are copied from the handler's custom headers before adding the fetch
            // type, so the handler's own map is left unchanged.
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedTask = fetchHandler.fetchedConfigsCache.get();
            FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, interval, headers);
            // The fetch starts only after the previously fetched config has been read from its
            // cache.
            Task fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(FirebaseExecutors.directExecutor(), new IndexedContinuation(3));
            ActivateContinuation activate = new ActivateContinuation(client);
            // Activation runs only if the fetch succeeded, while the listener is notified on
            // completion whether it succeeded or failed.
            fetchTask.onSuccessTask(client.executor, activate).addOnCompleteListener(new ConfigCompleteListener(this, callback));
        } else {
            Log.d("TAG_REMOTE_CONFIG", "checkRemoteConfig: Internet Not Found!");
            // Offline calls report false straight away without touching Remote Config.
            callback.invoke(Boolean.FALSE);
        }
    }
}
