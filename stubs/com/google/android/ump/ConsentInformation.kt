/* Stand-in for the consent SDK's consent information (see consent/Consent.kt). */
package com.google.android.ump

interface ConsentInformation {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }
}
