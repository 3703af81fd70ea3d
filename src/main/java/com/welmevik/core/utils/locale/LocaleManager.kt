/*
 * Persists the chosen language code in default shared preferences and applies it to activity
 * resources and the JVM default locale. saveLocale writes and applies a choice;
 * updateBaseContextLocale later reads it through getCurrentLocale, which falls back to the device
 * language or English.
 */
package com.welmevik.core.utils.locale

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.user.IUserManager
import java.util.Locale

/**
 * Locale manager used to manage app locale.
 */
class LocaleManager(private val userManager: IUserManager) : ILocaleManager {

    /**
     * Save new locale to shared preferences.
     */
    override fun saveLocale(activity: FragmentActivity, locale: String) {
        // Explicitly stored language setting
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(PREF_KEY_LANGUAGE, locale).apply()

        // Modify the application context
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // app language
            val newLocale = Locale(locale)
            val resources = activity.resources
            val configuration = resources.configuration
            configuration.locale = newLocale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            // Off API 24 the locale also carries the user's country code from IUserManager, e.g.
            // "de" plus that code; the API 24 branch above uses the language alone.
            val userCountryCode = userManager.userCountryCodeForLocale
            // app language
            val newLocale = Locale(locale, userCountryCode)
            Locale.setDefault(newLocale)
            val newConfiguration = activity.resources.configuration
            newConfiguration.setLocale(newLocale)
            activity.createConfigurationContext(newConfiguration)
        }
    }

    /**
     * Get current locale language code.
     */
    override fun getCurrentLocale(context: Context): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Fall back to the device language if it is supported, otherwise English
        var defaultLangCode = Language.ENGLISH.code
        // Example: device language "de" matches GERMAN, so "de" becomes the default; "ja" matches
        // nothing and "en" stays.
        for (language in Language.values()) {
            if (language.code == Locale.getDefault().language) {
                defaultLangCode = Locale.getDefault().language
                break
            }
        }

        // A stored choice wins over the fallback; the non-null default keeps the !! from failing
        // when the key is absent.
        return preferences.getString(PREF_KEY_LANGUAGE, defaultLangCode)!!
    }

    /**
     *  Update app locale with stored language.
     */
    override fun updateBaseContextLocale(context: Activity) {
        // Reading before setDefault below means the fallback sees the locale in effect before this
        // call, not the one set here.
        val currentLocaleCode = getCurrentLocale(context)
        val newLocale = Locale(currentLocaleCode)
        Locale.setDefault(newLocale)
        val resources = context.resources
        val config = resources.configuration
        config.locale = newLocale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        private const val PREF_KEY_LANGUAGE = "language_preferences"
    }
}
