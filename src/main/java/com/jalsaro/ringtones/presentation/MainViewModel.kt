package com.jalsaro.ringtones.presentation

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.X8

/** MainActivity's state: the rewarded ad the explore screen shows, once one is loaded (none here). */
class MainViewModel : ViewModel() {
    private val rewardedAd: X8? = null

    fun getRewardedAd(): X8? = rewardedAd
}
