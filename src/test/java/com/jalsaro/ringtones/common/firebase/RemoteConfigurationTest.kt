/*
 * Checks the app's remote-config check in three network states. setOnline shapes the capabilities
 * of the shadow ConnectivityManager's active network. check() calls checkRemoteConfig on a fresh
 * PrayerDiComponent and pumps the main looper until the callback answers or ten seconds pass.
 * Offline, the answer comes synchronously; online, a failing fetch answers false with defaults
 * still readable, and a local JSON fetch source answers true and updates AdsRemoteConfig.
 */
package com.jalsaro.ringtones.common.firebase

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import config.AdsRemoteConfig
import di.PrayerDiComponent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import remoteconfig.RemoteConfigClient

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationTest {
    @After
    fun tearDown() = stopKoin()

    private fun setOnline(online: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Without NET_CAPABILITY_INTERNET the active network's capabilities describe no internet
        // access, which the check is expected to treat as offline.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Runs checkRemoteConfig and the main looper until its callback has answered. */
    private fun check(): Any? {
        // null stands for no answer yet, since the callback is expected to pass a Boolean; if it
        // never answers, check returns null after the deadline.
        var answer: Any? = null
        PrayerDiComponent().remoteConfiguration.checkRemoteConfig { answer = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun offlineTheCheckAnswersFalseAtOnce() {
        setOnline(false)
        var answer: Any? = null
        // No looper pumping here: the answer must already be set when checkRemoteConfig returns.
        PrayerDiComponent().remoteConfiguration.checkRemoteConfig { answer = it }
        assertEquals(false, answer)
    }

    @Test
    fun onlineAFailingFetchAnswersFalseAndLeavesTheDefaultsReadable() {
        setOnline(true)
        // With no fetch source set by the test, the fetch fails; nativeLanguage still reading 1
        // shows the default value stays available afterwards.
        assertEquals(false, check())
        assertEquals(1L, RemoteConfigClient.getInstance().getValue("nativeLanguage").asLong())
    }

    @Test
    fun aFetchSourceThatServesValuesAnswersTrueAndTheValuesAreApplied() {
        setOnline(true)
        val source = File.createTempFile("remote-config", ".json")
        // The entries are JSON strings, and the assertion below expects AdsRemoteConfig to hold
        // them as the numbers 4, 0 and 7.
        source.writeText("""{"entries": {"interSetting": "4", "nativeLanguage": "0", "bannerMain": "7"}}""")
        // A file: URI lets the fetch read the temp file instead of a network service.
        RemoteConfigClient.getInstance().fetchHandler.fetchUrl = source.toURI().toString()
        assertEquals(true, check())
        assertEquals(listOf(4, 0, 7), listOf(AdsRemoteConfig.interSetting, AdsRemoteConfig.nativeLanguage, AdsRemoteConfig.bannerMain))
        source.delete()
    }
}
