/*
 * Drives the language and privacy screens through openScreen. Picking the second language row and
 * pressing the button must store ar, destroy the activity and leave one resumed replacement in
 * that locale. Picking the first row, the language in use, must only navigate home and store
 * nothing. The privacy test looks for the log line from the consent result callback. tearDown
 * restores the default Locale a language change may set.
 */
package com.jalsaro.ringtones.presentation.extras

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.openScreen
import com.jalsaro.ringtones.presentation.extras.language.ui.FragmentLanguage
import com.jalsaro.ringtones.presentation.extras.policy.FragmentPrivacy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LanguageAndPrivacyTest {
    private val savedLocale = Locale.getDefault()
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        Locale.setDefault(savedLocale)
        stopKoin()
    }

    @Test
    fun aPickedLanguageIsStoredAndTheAppComesBackInIt() {
        val screen = openScreen(R.id.fragmentLanguage)
        val binding = (screen.fragment as FragmentLanguage).binding
        // Row 1 is expected to be the ar entry, since that code is stored after choosing it.
        screen.click(screen.row(binding.recyclerView, 1))
        screen.click(binding.button)

        assertEquals("ar", preferences.getString("app_language_code", null))
        assertTrue(screen.activity.isDestroyed)
        // The monitor lists activities by lifecycle stage; single() needs exactly one resumed
        // activity, the replacement, because the old one is destroyed.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as AppCompatActivity
        assertEquals("ar", recreated.resources.configuration.locales[0].language)
        // An Arabic title shows that the new locale reached the resources, not just the
        // configuration.
        assertEquals("اللغة", recreated.supportActionBar!!.title.toString())
    }

    @Test
    fun pickingTheLanguageInUseOnlyGoesBack() {
        val screen = openScreen(R.id.fragmentLanguage)
        val binding = (screen.fragment as FragmentLanguage).binding
        screen.click(screen.row(binding.recyclerView, 0))
        screen.click(binding.button)

        assertEquals(R.id.home_screen, screen.navController.currentDestination!!.id)
        assertFalse(screen.activity.isDestroyed)
        // A null default read back proves no language code was written.
        assertEquals(null, preferences.getString("app_language_code", null))
    }

    @Test
    fun thePrivacyButtonReachesTheConsentCallback() {
        val screen = openScreen(R.id.fragmentPrivacy)
        screen.click((screen.fragment as FragmentPrivacy).binding.button)
        // ShadowLog collects Log calls made during the test, and the message must match exactly.
        assertTrue(ShadowLog.getLogs().any { it.msg == "event: privacy_options_result_0" })
    }
}
