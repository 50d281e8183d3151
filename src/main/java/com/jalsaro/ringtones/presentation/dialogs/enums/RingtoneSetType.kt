/*
 * Choices the setup dialog passes through SetupRingtoneCallback to the download.
 */
package com.jalsaro.ringtones.presentation.dialogs.enums

enum class RingtoneSetType { DOWNLOAD_RINGTONE, SHARE_RINGTONE, CALL_RINGTONE, NOTIFICATION_RINGTONE, ALARM_RINGTONE }
