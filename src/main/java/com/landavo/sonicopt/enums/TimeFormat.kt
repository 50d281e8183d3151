package com.landavo.sonicopt.enums

/** 13:05 as HOUR_12 "1:05 PM", HOUR_12_NS "1:05", HOUR_24 "13:05", FLOATING "13.08" (hours). */
enum class TimeFormat { HOUR_12, HOUR_12_NS, HOUR_24, FLOATING }
