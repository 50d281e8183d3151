/*
 * Drives NativeAdLoader.loadNativeAd through each early return and then one real load, collecting
 * what its callback reports. The callback keeps only the text after "-> ", so assertions compare
 * bare reasons. NativeAdState.isLoading is shared global state: the test sets it to force the
 * loading refusal, and tearDown clears it so later tests are not refused.
 */
package com.jalsaro.ringtones.ads.natives

import android.app.Activity
import android.os.Looper
import callbacks.NativeAdCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.NativeAdState

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    private val reasons = mutableListOf<String>()
    private val callback = NativeAdCallback { reasons += it.substringAfter("-> ") }

    @After
    fun tearDown() {
        NativeAdState.isLoading = false
        stopKoin()
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun eachCheckReportsItsReasonInOrderAndALoadReportsItsFailure() {
        val activity = activity()
        // Each call passes the check that stopped the previous one and fails the next. The reasons
        // therefore come in check order: premium flag, the 0 switch, connectivity, null context,
        // finishing activity, blank id, then the loading flag.
        NativeAdLoader.loadNativeAd(activity, "ad", 1, true, false, callback)
        NativeAdLoader.loadNativeAd(activity, "ad", 0, false, false, callback)
        NativeAdLoader.loadNativeAd(activity, "ad", 1, false, false, callback)
        NativeAdLoader.loadNativeAd(null, "ad", 1, false, true, callback)
        NativeAdLoader.loadNativeAd(activity().apply { finish() }, "ad", 1, false, true, callback)
        // A whitespace-only id is reported as empty, the same as "".
        NativeAdLoader.loadNativeAd(activity, "  ", 1, false, true, callback)
        // The flag is set only after the other checks are satisfied, so this call fails on it
        // alone.
        NativeAdState.isLoading = true
        NativeAdLoader.loadNativeAd(activity, "ad", 1, false, true, callback)
        assertEquals(
            listOf(
                "Premium user", "Remote config is off", "Internet is not connected", "Context is null",
                "activity is finishing or destroyed", "Ad id is empty", "native is loading..."
            ),
            reasons
        )

        NativeAdState.isLoading = false
        NativeAdLoader.loadNativeAd(activity, "ad", 1, false, true, callback)
        // The real load completes off the main thread, so the loop pumps the main looper until an
        // eighth reason arrives or ten wall-clock seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (reasons.size < 8 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The real load is expected to end in "No fill", and isLoading must be false again
        // afterwards, so a failed load never leaves later loads refused.
        assertEquals("No fill", reasons.last())
        assertFalse(NativeAdState.isLoading)
    }
}
