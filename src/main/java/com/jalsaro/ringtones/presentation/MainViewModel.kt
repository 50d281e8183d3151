package com.jalsaro.ringtones.presentation

import androidx.lifecycle.ViewModel

/** MainActivity's state: the rewarded ad the explore screen shows, once one is loaded. */
class MainViewModel : ViewModel() {
    private var rewardedAd: Any? = null

    fun getRewardedAd(): Any? = rewardedAd
}
