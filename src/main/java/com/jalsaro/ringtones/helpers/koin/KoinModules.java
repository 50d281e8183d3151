/*
 * Gathers six Koin module getters from KoinModulesKt into a single list, built once when the class
 * loads, in the order written here.
 */
package com.jalsaro.ringtones.helpers.koin;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class KoinModules
{
    public static final List modules = CollectionsKt.listOf(
            KoinModulesKt.getUtilsModules(),
            KoinModulesKt.getManagerModules(),
            KoinModulesKt.getFirebaseModule(),
            KoinModulesKt.getViewModelsModules(),
            KoinModulesKt.getLanguageViewModelModules(),
            KoinModulesKt.getSettingViwModelModule());
}
