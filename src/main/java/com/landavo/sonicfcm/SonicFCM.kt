/*
 * Subscribes the app to a messaging topic on an IO coroutine. It keeps only the application
 * context, so the StartupActivity passed in is not held while the work runs.
 */
package com.landavo.sonicfcm

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jalsaro.ringtones.presentation.startup.StartupActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SonicFCM {
    companion object {
        /**
         * Subscribes this install to [topic] for pushed messages, off the main thread. Without a
         * configured Firebase project there is nothing to subscribe with, which is only logged.
         */
        fun setupFCM(activity: StartupActivity, topic: String) {
            val context = activity.applicationContext
            // The scope is tied to no lifecycle, so the work continues after the activity
            // finishes.
            CoroutineScope(Dispatchers.IO).launch {
                // initializeApp returns null when no Firebase options are found in resources; an
                // app that is already set up is not initialised again.
                if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
                    Log.w("SonicFCM", "Firebase is not configured; not subscribed to $topic")
                    return@launch
                }
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener { Log.d("SonicFCM", "Subscribed to $topic: ${it.isSuccessful}") }
            }
        }
    }
}
