/*
 * Posts one notification per run. It makes sure the channel exists, picks what a tap opens, takes
 * a fresh id from the shared counter, and posts only when the user allows notifications.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.startup.StartupActivity
import com.landavo.sonicfcm.SonicFirebaseMessagingService

/**
 * Posts a pushed message as a notification with its title and short description. A tap opens the
 * store page of [packageName] when the message names one, else the app. The icon is not fetched.
 */
class NotificationPoster(
    private val context: Context,
    private val icon: String,
    private val title: String,
    private val shortDesc: String,
    private val feature: String?,
    private val packageName: String?
) : Runnable {

    override fun run() {
        val manager = NotificationManagerCompat.from(context)
        // Creating an existing channel again keeps the user's settings for it, so each run may
        // call this; below Android 8 the call does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification_channel_name)).build()
        )
        // A message naming a package opens the store intent built from it; otherwise a tap opens
        // StartupActivity.
        val intent = packageName?.let { SonicFirebaseMessagingService.buildStoreIntent(it) }
            ?: Intent(context, StartupActivity::class.java)
        // This number serves as both the PendingIntent request code and the notification id. Each
        // message therefore gets its own intent and does not replace an earlier notification.
        val id = SonicFirebaseMessagingService.notificationIds.incrementAndGet()
        val contentIntent = PendingIntent.getActivity(
            context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE
        )
        // setAutoCancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(shortDesc)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // When notifications are turned off, nothing is posted and the id is simply used up.
        if (manager.areNotificationsEnabled()) {
            manager.notify(id, notification)
        }
    }

    private companion object {
        /**
         * Every message goes to this one channel; a different id would create a new channel and
         * leave the old one in the system settings.
         */
        const val CHANNEL_ID = "sonic_messages"
    }
}
