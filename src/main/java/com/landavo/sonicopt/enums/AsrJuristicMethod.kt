/*
 * Names the two Asr calculation choices, SHAFII and HANAFI.
 */
package com.landavo.sonicopt.enums

enum class AsrJuristicMethod { SHAFII, HANAFI }
