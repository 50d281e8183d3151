/*
 * Forwards FCM setup for the startup activity and the given string to SonicFCM's companion.
 */
package com.landavo.sonicfcm;

import com.jalsaro.ringtones.presentation.startup.StartupActivity;

public abstract class SonicFcmSetup {

    public static void setupFCM(StartupActivity activity, String string) {
        SonicFCM.Companion.setupFCM(activity, string);
    }
}
