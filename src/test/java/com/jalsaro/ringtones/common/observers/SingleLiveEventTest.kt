/*
 * Checks that SingleLiveEvent hands a value to the observer present when it is set, and does not
 * replay it to an observer added later. Plain LiveData would deliver its latest value to a new
 * active observer. Owner's lifecycle starts RESUMED, so each observer is active at once.
 */
package com.jalsaro.ringtones.common.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {
    @After
    fun tearDown() = stopKoin()

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun aValueReachesOneObserverOnce() {
        val event = SingleLiveEvent()
        val received = mutableListOf<Any?>()
        event.observe(Owner()) { received += it }
        event.value = "saved"
        event.observe(Owner()) { received += "late $it" }
        assertEquals(listOf<Any?>("saved"), received)
    }
}
