/*
 * Builds the main screen's frame around one NavController. The toolbar becomes the action bar, a
 * drawer toggle ties the toolbar's icon to the drawer, drawer items navigate by their own ids, and
 * each new destination's label becomes the title.
 */
package com.jalsaro.ringtones.presentation

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.navigation.fragment.NavHostFragment
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.databinding.ActivityMainBinding
import com.jalsaro.ringtones.presentation.base.activities.BaseActivity

/** Hosts every screen: a toolbar as action bar, the drawer listing the top-level screens, one nav graph. */
class MainActivity : BaseActivity(ActivityMainBinding::inflate) {

    val viewModel: MainViewModel by viewModels()

    override fun setupViews() {
        // binding is cast to ActivityMainBinding, the type that the constructor's inflate
        // reference builds.
        val views = binding as ActivityMainBinding
        setSupportActionBar(views.toolbar)
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val drawer = views.root
        val toggle = ActionBarDrawerToggle(this, drawer, views.toolbar, R.string.drawer_open, R.string.drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        // Each menu item id must equal a destination or action id in the graph, or navigate
        // throws. The listener returns true to mark the item as selected.
        views.navigationView.setNavigationItemSelectedListener { item ->
            navController.navigate(item.itemId)
            drawer.closeDrawers()
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ -> supportActionBar?.title = destination.label }
    }

    companion object {
        const val initMarker = 0
    }
}
