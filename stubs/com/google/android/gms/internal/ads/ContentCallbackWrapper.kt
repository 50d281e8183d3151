/* Stand-in for the ad SDK's wrapper that hands a content callback to the ad service (see RewardedAd). */
package com.google.android.gms.internal.ads

import ads.AdContentCallback

class ContentCallbackWrapper(val callback: AdContentCallback)
