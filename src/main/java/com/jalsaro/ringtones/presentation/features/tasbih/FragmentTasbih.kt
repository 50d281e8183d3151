/*
 * Runs a tasbih counter screen that keeps three long values in shared preferences: the current
 * count, a running total and a round number. setupViews sizes the image, then reads those values
 * from the preference store of a lazily built PrayerDiComponent and shows them. The counter button
 * adds one to the count and to the total, then reads both back into the text views. The reset
 * button writes zero to all three keys and shows literal zeros. The preferences are the only state
 * kept between visits to the screen.
 */
package com.jalsaro.ringtones.presentation.features.tasbih

import base.BaseFragment
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentTasbihBinding
import di.PrayerDiComponent
import display.screenWidth
import logging.Logger
import resources.ResourceUtils
import clicks.ClickUtils

class FragmentTasbih : BaseFragment<FragmentTasbihBinding>(FragmentTasbihBinding::inflate) {
 private val diComponent by lazy { PrayerDiComponent() }


 override fun setupViews() {
  binding.img.setImageResource(R.drawable.wave)
  binding.img.requestLayout()
  // The image is made a square 90% of the screen width, so a 1080 px wide screen gives a 972 by
  // 972 image.
  binding.img.layoutParams.width = (requireActivity().screenWidth() * 0.90).toInt()
  binding.img.layoutParams.height = (requireActivity().screenWidth() * 0.90).toInt()
  diComponent.preferenceStore().apply {
   // Each getLong falls back to 0 when its key is missing, so on first launch the counter shows
   // "0" and the total and round lines show a zero count.
   val text = sharedPreferences.getLong("tasbih_counter", 0).toString()
   binding.tvCounter.text = text
   val text2 = ResourceUtils.getString(requireActivity(), R.string.total_count) + " " + sharedPreferences.getLong("tasbih_total_counter", 0)
   binding.tvTotalCount.text = text2
   val text3 = sharedPreferences.getLong("tasbih_round", 0).toString() + " " + ResourceUtils.getString(requireActivity(), R.string.rounds)
   binding.tvRound.text = text3
  }

  binding.btnCounter.setOnClickListener {
   diComponent.preferenceStore().apply {
    val editor = sharedPreferences.edit()
    // Each tap reads the stored value and writes it plus one, so a count of 32 becomes 33. apply()
    // updates the in-memory preferences at once, so the reads that follow already see the new
    // values.
    editor.putLong("tasbih_counter", sharedPreferences.getLong("tasbih_counter", 0) + 1)
    editor.putLong("tasbih_total_counter", sharedPreferences.getLong("tasbih_total_counter", 0) + 1)
    editor.apply()
    val text = sharedPreferences.getLong("tasbih_counter", 0).toString()
    binding.tvCounter.text = text
    val text2 = ResourceUtils.getString(requireActivity(), R.string.total_count) + " " + sharedPreferences.getLong("tasbih_total_counter", 0)
    binding.tvTotalCount.text = text2
    val text3 = sharedPreferences.getLong("tasbih_round", 0).toString() + " " + ResourceUtils.getString(requireActivity(), R.string.rounds)
    binding.tvRound.text = text3
   }
  }


  // All three keys are zeroed through separate editors. The views are then set from literal zeros
  // rather than being read back.
  ClickUtils.setOnClick(binding.btnReset) {
   diComponent.preferenceStore().apply {
    val editor = sharedPreferences.edit()
    editor.putLong("tasbih_counter", 0)
    editor.apply()
    val editor1 = sharedPreferences.edit()
    editor1.putLong("tasbih_total_counter", 0)
    editor1.apply()
    val editor2 = sharedPreferences.edit()
    editor2.putLong("tasbih_round", 0)
    editor2.apply()
    val text = "0"
    binding.tvCounter.text = text
    val text2 = ResourceUtils.getString(requireActivity(), R.string.total_count) + " " + 0
    binding.tvTotalCount.text = text2
    val text3 = 0.toString() + " " + ResourceUtils.getString(requireActivity(), R.string.rounds)
    binding.tvRound.text = text3
   }
  }

  Logger.logEvent("tasbih_counter_screen")
 }


}
