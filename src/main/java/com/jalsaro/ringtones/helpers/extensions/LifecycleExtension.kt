/*
 * Wraps lifecycleScope and the withResumed/withCreated helpers so callers can pass a plain block.
 * If the owner is destroyed first, the scope is cancelled and the block never runs.
 */
package com.jalsaro.ringtones.helpers.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

/** Runs [block] on the main thread once the owner is at least resumed (at once if it is). */
fun LifecycleOwner.launchWhenResumed(block: () -> Unit) {
    lifecycleScope.launch { lifecycle.withResumed(block) }
}

/** Runs [block] on the main thread once the owner is at least created. */
fun LifecycleOwner.launchWhenCreated(block: () -> Unit) {
    lifecycleScope.launch { lifecycle.withCreated(block) }
}
