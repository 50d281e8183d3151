package com.jalsaro.ringtones.helpers.koin;

import di.DelayUtils;

import collections.ArrayHelper;

import java.util.List;

public abstract class KoinModules
{
    /**
     * Six modules in a fixed order. A module is part of this list only if it is created and added
     * here.
     */
    public static final List modules = ArrayHelper.toList(
            DelayUtils.createModule(KoinModulesKt$utilsModules$1.INSTANCE),
            DelayUtils.createModule(KoinModulesKt$managerModules$1.INSTANCE),
            DelayUtils.createModule(KoinModulesKt$firebaseModule$1.INSTANCE),
            DelayUtils.createModule(KoinModulesKt$viewModelsModules$1.INSTANCE),
            DelayUtils.createModule(KoinModulesKt$languageViewModelModules$1.INSTANCE),
            DelayUtils.createModule(KoinModulesKt$settingViwModelModule$1.INSTANCE));
}
