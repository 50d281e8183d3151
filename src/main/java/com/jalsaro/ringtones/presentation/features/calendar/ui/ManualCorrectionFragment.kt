/*
 * Lets the user view and change two stored minute corrections, one for sehri and one for iftar,
 * kept as integers in shared preferences. On setup each label shows the stored value, or 0 if none
 * is saved, followed by the localized minutes word. Tapping a row opens a minute picker that
 * starts at the current stored value. The picker's callback saves the chosen value and rewrites
 * the label, so the label and the preference stay in step without a reload.
 */
package com.jalsaro.ringtones.presentation.features.calendar.ui

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import base.BaseFragment
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.FragmentManualCorrectionBinding
import di.PrayerDiComponent
import dialogs.pickMinutes
import clicks.setOnClick

class ManualCorrectionFragment :
    BaseFragment<FragmentManualCorrectionBinding>(FragmentManualCorrectionBinding::inflate) {
    /**
     * Created on first use. Every read and write below goes through its preferences().
     */
    private val diComponent by lazy { PrayerDiComponent() }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // This key must match the one the sehri picker writes, or the label will show 0 or an
        // outdated value.
        binding.sehriText.text = "${
            diComponent.preferences().sharedPreferences.getInt(
                "my_sehri_correction_minutes",
                0
            )
        } ${ContextCompat.getString(requireActivity(), R.string.minutes_title)}"

        binding.iftarText.text= "${
            diComponent.preferences().sharedPreferences.getInt(
                "my_iftar_correction_minutes",
                0
            )
        } ${ContextCompat.getString(requireActivity(), R.string.minutes_title)}"

        binding.sehriLayout.setOnClick {
            pickMinutes(
                requireActivity(),
                ContextCompat.getString(requireActivity(), R.string.sehri_title),
                diComponent.preferences().sharedPreferences.getInt(
                    "my_sehri_correction_minutes",
                    0
                )
            ) { minutes ->
                diComponent.preferences().sharedPreferences.edit {
                    // The KTX edit block applies by default, so the write finishes in the
                    // background while the label below updates at once.
                    putInt("my_sehri_correction_minutes", minutes)
                }
                binding.sehriText.text = "$minutes ${ContextCompat.getString(requireActivity(), R.string.minutes_title)}"
            }
        }

        binding.iftarLayout.setOnClick {
            pickMinutes(
                requireActivity(),
                ContextCompat.getString(requireActivity(), R.string.iftar_title),
                diComponent.preferences().sharedPreferences.getInt(
                    "my_iftar_correction_minutes",
                    0
                )
            ) { minutes ->
                diComponent.preferences().sharedPreferences.edit {
                    putInt("my_iftar_correction_minutes", minutes)
                }
                // The label is built from the callback value rather than read back, because the
                // preference write may not have landed yet.
                binding.iftarText.text = "$minutes ${ContextCompat.getString(requireActivity(), R.string.minutes_title)}"
            }
        }

    }
}
