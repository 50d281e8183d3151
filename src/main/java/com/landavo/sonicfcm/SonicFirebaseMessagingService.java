/*
 * Handles incoming Firebase Cloud Messaging messages by reading icon, title, short_desc, feature
 * and package fields from the data payload. When the first three are present, it posts a
 * NotificationPoster to the main thread to show them. buildStoreIntent builds a VIEW intent for a
 * package's store page, and onNewToken only checks its argument for null.
 */
package com.landavo.sonicfcm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationPoster;

public final class SonicFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A static atomic counter shared by every instance of the service in the process.
     */
    public static final AtomicInteger notificationIds = new AtomicInteger();

    /**
     * Building the intent only parses the market details URI for the package; no activity is
     * started here.
     */
    public static Intent buildStoreIntent(String packageName) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        return intent;
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Map map = message.getData();
        Intrinsics.checkNotNullExpressionValue(map, "getData(...)");
        // Messages whose data payload is empty are ignored. The casts rely on getData returning an
        // ArrayMap.
        if (!((SimpleArrayMap) map).isEmpty()) {
            Log.d("SonicFirebaseMsgService", "Message data payload: " + message.getData());
            String icon = (String) ((ArrayMap) message.getData()).get("icon");
            String title = (String) ((ArrayMap) message.getData()).get("title");
            String shortDesc = (String) ((ArrayMap) message.getData()).get("short_desc");
            String feature = (String) ((ArrayMap) message.getData()).get("feature");
            String packageName = (String) ((ArrayMap) message.getData()).get("package");
            // A notification is only shown when icon, title and description are all present
            if (icon != null && title != null && shortDesc != null) {
                // Posting through a Handler on the main looper makes the poster run on the main
                // thread; feature and packageName may still be null here.
                new Handler(getMainLooper()).post(new NotificationPoster(this, icon, title, shortDesc, feature, packageName));
            }
        }
    }

    @Override
    public final void onNewToken(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
