/*
 * Robolectric tests of the push message service. receive builds and creates the service, hands it
 * a data-only RemoteMessage and idles the main looper. The posted notifications are then read back
 * from the shadow NotificationManager. One complete message must post one notification with the
 * given title and text, whose tap opens the store page of the named package; a message missing
 * icon, title or short_desc must post nothing.
 */
package com.landavo.sonicfcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SonicFirebaseMessagingServiceTest {
    /**
     * Taken from the application context, so it sees every notification posted during the test,
     * across services.
     */
    private val notifications = shadowOf(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
    )

    @After
    fun tearDown() = stopKoin()

    private fun receive(vararg data: Pair<String, String>) {
        // A new service per call. Notifications add up within a test, which is why the second test
        // can check for zero after three messages.
        val service = Robolectric.buildService(SonicFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        // Idling the main looper lets any work the service posted there finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCompleteDataMessagePostsOneNotificationThatOpensTheNamedStorePage() {
        receive("icon" to "https://example.invalid/icon.png", "title" to "New tones", "short_desc" to "Ten new naats", "package" to "com.example.tones")
        val posted = notifications.allNotifications.single()
        assertEquals("New tones", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ten new naats", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("market://details?id=com.example.tones", shadowOf(posted.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aMessageWithoutIconTitleOrDescriptionPostsNothing() {
        // Each of the three messages lacks exactly one of icon, title and short_desc, and none of
        // them may post.
        receive("title" to "New tones", "short_desc" to "Ten new naats")
        receive("icon" to "i", "short_desc" to "Ten new naats")
        receive("icon" to "i", "title" to "New tones")
        assertEquals(0, notifications.allNotifications.size)
    }
}
