package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_players without a parent and exposes the player's cover, texts, seek bar,
 * transport buttons and the download and share buttons. The root must be a ConstraintLayout, and
 * any missing id or view of another type makes inflate throw instead of leaving a field null.
 */
class FragmentPlayersBinding(
    private val rootView: ConstraintLayout,
    val coverImage: ImageView,
    val titleText: TextView,
    val nameText: TextView,
    val seekBar: SeekBar,
    val currentTime: TextView,
    val repeatButton: ImageButton,
    val previousButton: ImageButton,
    val playPauseButton: ImageButton,
    val nextButton: ImageButton,
    val shuffleButton: ImageButton,
    val downloadButton: MaterialButton,
    val shareButton: MaterialButton
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPlayersBinding {
            val root = inflater.inflate(R.layout.fragment_players, null, false) as ConstraintLayout
            // The twelve lookups are matched to the constructor by position. Several share a type
            // (five ImageButton, three TextView, two MaterialButton), so a swap still compiles but
            // wires, say, previous to next.
            return FragmentPlayersBinding(root, root.findViewById(R.id.coverImage), root.findViewById(R.id.titleText), root.findViewById(R.id.nameText), root.findViewById(R.id.seekBar), root.findViewById(R.id.currentTime), root.findViewById(R.id.repeatButton), root.findViewById(R.id.previousButton), root.findViewById(R.id.playPauseButton), root.findViewById(R.id.nextButton), root.findViewById(R.id.shuffleButton), root.findViewById(R.id.downloadButton), root.findViewById(R.id.shareButton))
        }
    }
}
