/*
 * Checks that a language code saved as app_language_code in the app_preferences file is applied
 * when an activity starts. StartupActivity is built after the code is saved, and its resources
 * must then use that language. tearDown restores the default Locale, since applying a language may
 * change the process-wide default.
 */
package com.jalsaro.ringtones.presentation.base.activities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalsaro.ringtones.presentation.startup.StartupActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val savedLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(savedLocale)
        stopKoin()
    }

    @Test
    fun theSavedLanguageCodeBecomesTheActivitysLocale() {
        // commit, unlike apply, writes synchronously, so the code is stored before the activity
        // reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
            .edit().putString("app_language_code", "ar").commit()
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertEquals("ar", activity.resources.configuration.locales[0].language)
    }
}
