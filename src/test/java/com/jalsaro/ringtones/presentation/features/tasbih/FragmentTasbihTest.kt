/*
 * Checks that the tasbih counter keeps its counts beyond one fragment instance: three taps update
 * the counter, total and rounds labels, a newly opened screen shows the same numbers, and a reset
 * clears them for the next screen as well.
 */
package com.jalsaro.ringtones.presentation.features.tasbih

import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentTasbihTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Opens a new screen and pairs it with its binding, so callers can click through the screen
     * and read labels from the binding.
     */
    private fun open() = openScreen(R.id.fragmentTasbih).let { it to (it.fragment as FragmentTasbih).binding }

    /**
     * Opens yet another screen on every call, so the labels it returns are what a fresh screen
     * restores, not what the tapped one holds.
     */
    private fun shown() = open().second.run { listOf(tvCounter, tvTotalCount, tvRound).map { it.text.toString() } }

    @Test
    fun countsAndTheirResetAreKeptForTheNextScreen() {
        val (screen, binding) = open()
        repeat(3) { binding.btnCounter.performClick() }
        // Three taps give a count and total of 3 and still 0 rounds.
        assertEquals(listOf("3", "Total count: 3", "0 Rounds"), binding.run { listOf(tvCounter, tvTotalCount, tvRound).map { it.text.toString() } })
        assertEquals(listOf("3", "Total count: 3", "0 Rounds"), shown())

        screen.click(binding.btnReset)
        assertEquals(listOf("0", "Total count: 0", "0 Rounds"), shown())
    }
}
