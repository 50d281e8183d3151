/*
 * Declares the Koin singletons the app resolves: preferences, the network checker, the Remote
 * Config client and its wrapper, the ringtone repository, the two view models and the language
 * manager. Each single is built once, on first request. get() fills a constructor argument from
 * another registration, so RemoteConfiguration receives RemoteConfigClient and RingtonesViewModel
 * receives RingtoneResponse.
 */
package com.jalsaro.ringtones.helpers.koin

import com.jalsaro.ringtones.common.firebase.RemoteConfiguration
import com.jalsaro.ringtones.data.viewmodel.ringtones.RingtonesViewModel
import com.jalsaro.ringtones.data.viewmodel.tones.ToneDownloadViewModel
import com.jalsaro.ringtones.helpers.preferences.PrayerPreferences
import com.jalsaro.ringtones.presentation.extras.language.LanguageManager
import network.NetworkChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remoteconfig.RemoteConfigClient
import repository.RingtoneResponse

val utilsModules = module {
    single { PrayerPreferences(androidContext()) }
}

val managerModules = module {
    single { NetworkChecker(androidContext()) }
}

val firebaseModule = module {
    single { RemoteConfigClient(androidContext()) }
    single { RemoteConfiguration(get()) }
}

val viewModelsModules = module {
    single { RingtoneResponse() }
    single { RingtonesViewModel(get()) }
    single { ToneDownloadViewModel(androidContext()) }
}

val languageViewModelModules = module {
    single { LanguageManager() }
}

val settingViwModelModule = module {
}
