package com.jalsaro.ringtones.helpers.koin

import com.jalsaro.ringtones.helpers.preferences.PrayerPreferences
import network.NetworkChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val utilsModules = module {
    single { PrayerPreferences(androidContext()) }
}

val managerModules = module {
    single { NetworkChecker(androidContext()) }
}

val firebaseModule = module {
}

val viewModelsModules = module {
}

val languageViewModelModules = module {
}

val settingViwModelModule = module {
}
