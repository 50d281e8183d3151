package com.jalsaro.ringtones.presentation.base.activities

import Q0.a_2
import S.G_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.c_2
import c.n_2
import c.o_2
import c.p_2
import c.q_2
import c.r_2
import h.f_2
import h.g_2
import insets.WindowInsetsListener
import java.util.Locale

/**
 * bindingFactory runs once, on first read of binding, with this activity's layout inflater.
 */
abstract class BaseActivity(private val bindingFactory: (LayoutInflater) -> a_2) : g_2() {

    init {
        (x.w as H0.f_2).f("androidx:appcompat", H0.a_2(this))
        g(f_2(this))
    }

    /**
     * Lazy, so the inflated binding is created on first access and the same instance is returned
     * afterwards.
     */
    val binding: a_2 by lazy { bindingFactory(layoutInflater) }

    @Suppress("DEPRECATION")
    final override fun attachBaseContext(newBase: Context?) {
        // A missing context or an unset preference both fall back to "en".
        val languageCode: String = newBase?.getSharedPreferences("app_preferences", MODE_PRIVATE)?.getString("app_language_code", "en") ?: "en"

        var context = newBase
        context?.let {

            // "zh-CN" and "zh-TW" need explicit locales because Locale("zh-CN") would take the
            // whole string as a language code.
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

            // This changes the process-wide default locale, not just this activity's.
            Locale.setDefault(locale)

            val config = it.resources.configuration
            config.setLocale(locale)
            // Layout direction follows the locale, so right-to-left languages mirror the layout.
            config.setLayoutDirection(locale)

            // With a null newBase, super receives null unchanged.
            context = it.createConfigurationContext(config)
        }

        super.attachBaseContext(context)
    }

    /**
     * Final, so subclasses hook in through onPreCreate, which runs before super.onCreate, and
     * setupViews, which runs after the content view is set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)

        val statusBarStyle = c_2.a(0, 0)
        val navigationBarStyle = c_2.a(n_2.a, n_2.b)

        // Apply the system bar styles with the implementation for the current API level
        val view = window.decorView
        val statusDark = statusBarStyle.c.i(view.resources) as Boolean
        val navDark = navigationBarStyle.c.i(view.resources) as Boolean
        val impl: r_2 = when {
            Build.VERSION.SDK_INT >= 29 -> q_2()
            Build.VERSION.SDK_INT >= 26 -> p_2()
            else -> o_2()
        }
        impl.a(statusBarStyle, navigationBarStyle, window, view, statusDark, navDark)

        setContentView(binding.b())
        G_2.u(binding.b(), WindowInsetsListener(14))

        setupViews()
    }

    open fun onPreCreate() {

    }

    abstract fun setupViews()

}
