/*
 * Base for screens that apply the language code stored in shared preferences and show a view
 * binding built by the subclass's factory. Android calls attachBaseContext before onCreate, so the
 * locale is in place first. onCreate then runs the onPreCreate hook, turns on edge-to-edge
 * drawing, sets the lazily built binding as content, attaches an insets listener to its root, and
 * finally calls setupViews.
 */
package com.jalsaro.ringtones.presentation.base.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import insets.WindowInsetsListener
import java.util.Locale

abstract class BaseActivity(private val bindingFactory: (LayoutInflater) -> ViewBinding) : AppCompatActivity() {

    /**
     * Built on first access, which happens in onCreate once the activity's layout inflater is
     * available.
     */
    val binding: ViewBinding by lazy { bindingFactory(layoutInflater) }

    @Suppress("DEPRECATION")
    final override fun attachBaseContext(newBase: Context?) {
        // Falls back to "en" when the preference is absent or newBase is null.
        val languageCode: String = newBase?.getSharedPreferences("app_preferences", MODE_PRIVATE)?.getString("app_language_code", "en") ?: "en"

        var context = newBase
        context?.let {

            // The two region tags map to Chinese script locales; any other code, for example "fr",
            // becomes Locale("fr") with no region.
            val locale: Locale =
                when (languageCode) {
                    "zh-CN" -> { // Simplified Chinese
                        Locale.SIMPLIFIED_CHINESE
                    }
                    "zh-TW" -> { // Traditional Chinese
                        Locale.TRADITIONAL_CHINESE
                    }
                    else -> {
                        Locale(languageCode)
                    }
                }

            Locale.setDefault(locale)

            val config = it.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)

            // The activity attaches to this reconfigured context; if newBase was null, null is
            // passed on unchanged.
            context = it.createConfigurationContext(config)
        }

        super.attachBaseContext(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)

        val statusBarStyle = SystemBarStyle.auto(0, 0)

        // Apply the system bar styles with the implementation for the current API level
        enableEdgeToEdge(statusBarStyle)

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(14))

        setupViews()
    }

    open fun onPreCreate() {

    }

    abstract fun setupViews()

}
