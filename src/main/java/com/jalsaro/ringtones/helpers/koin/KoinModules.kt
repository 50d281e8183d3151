package com.jalsaro.ringtones.helpers.koin

import com.jalsaro.ringtones.common.firebase.RemoteConfiguration
import com.jalsaro.ringtones.helpers.preferences.PrayerPreferences
import com.jalsaro.ringtones.presentation.extras.language.LanguageManager
import network.NetworkChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remoteconfig.RemoteConfigClient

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
}

val languageViewModelModules = module {
    single { LanguageManager() }
}

val settingViwModelModule = module {
}
