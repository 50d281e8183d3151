package com.jalsaro.ringtones.databinding

import android.view.LayoutInflater
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.jalsaro.ringtones.R

/**
 * Inflates activity_main without a parent and exposes its toolbar and navigation view. The root
 * must be a DrawerLayout. A missing id or a wrong view type makes inflate throw rather than leave
 * a field null.
 */
class ActivityMainBinding(
    private val rootView: DrawerLayout,
    val toolbar: MaterialToolbar,
    val navigationView: NavigationView
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            return ActivityMainBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.navigationView))
        }
    }
}
