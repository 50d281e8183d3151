/*
 * Shows a menu of four hadith links. Each link navigates from fragmentExplore through an
 * action-only direction and then calls showAd. showAd only shows the rewarded ad held by
 * MainActivity's view model, and does nothing when the host is another activity or no ad is
 * loaded.
 */
package com.jalsaro.ringtones.presentation.main.explore

import ads.AdContentCallback
import android.os.RemoteException
import androidx.navigation.ActionOnlyNavDirections
import app.dispatch.FragmentMenuProvider
import base.BaseFragment
import clicks.ClickUtils
import com.google.android.gms.internal.ads.AdsLog
import com.google.android.gms.internal.ads.ContentCallbackWrapper
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentExploreBinding
import com.jalsaro.ringtones.helpers.extensions.navigateTo
import com.jalsaro.ringtones.presentation.MainActivity
import logging.Logger

class FragmentExplore : BaseFragment<FragmentExploreBinding>(FragmentExploreBinding::inflate) {


 override fun setupViews() {
  // Because the menu provider is tied to viewLifecycleOwner, it is removed when the fragment's
  // view is destroyed.
  requireActivity().addMenuProvider(FragmentMenuProvider(this, 1), viewLifecycleOwner)

  ClickUtils.setOnClick(binding.tvFeed) {
   navigateTo(R.id.fragmentExplore, ActionOnlyNavDirections(R.id.patog))
   showAd(this@FragmentExplore)
  }


  ClickUtils.setOnClick(binding.tvHadithBooks) {
   navigateTo(R.id.fragmentExplore, ActionOnlyNavDirections(R.id.allHadith))
   showAd(this@FragmentExplore)
  }
  ClickUtils.setOnClick(binding.tvQadian) {
   navigateTo(R.id.fragmentExplore, ActionOnlyNavDirections(R.id.hadithQudsi))
   showAd(this@FragmentExplore)
  }
  ClickUtils.setOnClick(binding.tvNawawi) {
   navigateTo(R.id.fragmentExplore, ActionOnlyNavDirections(R.id.nawawi))
   showAd(this@FragmentExplore)
  }
  Logger.logEvent("hadith_screen")


 }

 companion object {
  fun showAd(explore: FragmentExplore) {
   val context = explore.requireActivity()
   if (context is MainActivity) {
    val actVM = context.viewModel
    if (actVM.getRewardedAd() != null) {
     // getRewardedAd is a call, so its result cannot be smart-cast. It is read again into a local
     // value and checked before use.
     val ad = actVM.getRewardedAd()
     if (ad != null) {
      val callback = AdContentCallback()
      // Hands the content callback to the ad's remote service
      try {
       // When service is null, no content callback is set. When the remote call throws, only a
       // warning is logged. In both cases the ad is still shown on the next line.
       ad.service?.setContentCallback(ContentCallbackWrapper(callback))
      } catch (e: RemoteException) {
       AdsLog.warn("#007 Could not call remote method.", e)
      }
      ad.show(context)
     }
    }
   }
  }
 }

}
