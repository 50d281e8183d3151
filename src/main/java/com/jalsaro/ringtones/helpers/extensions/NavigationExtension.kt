/*
 * Gives Fragment extension syntax to the navigation helpers in FragmentExtensionsKt, passing the
 * receiver as their first argument.
 */
package com.jalsaro.ringtones.helpers.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** Navigates by [action] while the current destination is [fromDestination] (see FragmentExtensionsKt). */
fun Fragment.navigateTo(fromDestination: Int, action: NavDirections) = FragmentExtensionsKt.navigateTo(this, fromDestination, action)

fun Fragment.popFrom() = FragmentExtensionsKt.popFrom(this)
