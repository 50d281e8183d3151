package com.jalsaro.ringtones.helpers.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Follows [action] only while the current destination is [fromDestination], so a second tap, or a
 * tap that lands after the screen has changed, does not navigate twice.
 */
fun Fragment.navigateTo(fromDestination: Int, action: NavDirections) = launchWhenCreated {
    val navController = findNavController()
    if (navController.currentDestination?.id == fromDestination) {
        navController.navigate(action)
    }
}

fun Fragment.popFrom() = launchWhenCreated {
    findNavController().popBackStack()
}
