/*
 * Holds the rewarded ad in a ViewModel, which outlives MainActivity's configuration changes. Other
 * code only reads it, through getRewardedAd.
 */
package com.jalsaro.ringtones.presentation

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.rewarded.RewardedAd

/** MainActivity's state: the rewarded ad the explore screen shows, once one is loaded (none here). */
class MainViewModel : ViewModel() {
    private val rewardedAd: RewardedAd? = null

    fun getRewardedAd(): RewardedAd? = rewardedAd
}
