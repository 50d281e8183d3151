package com.jalsaro.ringtones.common.enums

/**
 * How a ringtone request ended. Success carries the saved file (both screens share it), GENERATED
 * the type the ringtone was set as; RATE_LIMITED and NetworkRequired are shown by one screen each.
 */
enum class ToneStatus { PermissionRequired, Downloading, Failed, NetworkRequired, Success, RATE_LIMITED, GENERATED }
