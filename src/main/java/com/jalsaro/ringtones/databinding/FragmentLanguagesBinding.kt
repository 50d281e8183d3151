package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.jalsaro.ringtones.R

/**
 * Inflates fragment_languages without a parent and exposes its list and button under a
 * LinearLayout root. A missing id, or a view that is not a RecyclerView or MaterialButton, makes
 * inflate throw.
 */
class FragmentLanguagesBinding(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView,
    val button: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentLanguagesBinding {
            val root = inflater.inflate(R.layout.fragment_languages, null, false) as LinearLayout
            return FragmentLanguagesBinding(root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.button))
        }
    }
}
