package com.jalsaro.ringtones.presentation.main.ringtones.adapters

/** The screen that owns a ringtone list; a row's actions reach it through the adapter. */
interface RingtoneItemClickListener
