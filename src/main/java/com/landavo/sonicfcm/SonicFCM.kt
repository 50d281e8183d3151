package com.landavo.sonicfcm

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jalsaro.ringtones.presentation.startup.StartupActivity

class SonicFCM {
    companion object {
        /**
         * Subscribes this install to [topic] for pushed messages. Without a configured Firebase
         * project there is nothing to subscribe with, which is only logged.
         */
        fun setupFCM(activity: StartupActivity, topic: String) {
            if (FirebaseApp.getApps(activity).isEmpty() && FirebaseApp.initializeApp(activity) == null) {
                Log.w("SonicFCM", "Firebase is not configured; not subscribed to $topic")
                return
            }
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { Log.d("SonicFCM", "Subscribed to $topic: ${it.isSuccessful}") }
        }
    }
}
