/*
 * Starts Koin in Application.onCreate with the application context and the app's modules. This
 * runs before any activity, so injected objects are ready for every screen.
 */
package com.jalsaro.ringtones

import android.app.Application
import com.jalsaro.ringtones.helpers.koin.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class RingtonesApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@RingtonesApp)
            @Suppress("UNCHECKED_CAST")
            modules(KoinModules.modules as List<org.koin.core.module.Module>)
        }
    }
}
