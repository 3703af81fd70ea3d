/*
 * Persists whether each of the theme, language and units sections on the appearance screen is
 * expanded, as booleans in the default shared preferences. Every getter reads the stored flag
 * afresh, defaulting to false when no value was saved, and every setter writes asynchronously with
 * apply.
 */
package com.welmevik.appsettings.appearance.utils.manager.appearance

import android.content.Context

import androidx.preference.PreferenceManager

/**
 * Manager to get and save data for appearance screen
 */
class AppearanceManager(private val context: Context) : IAppearanceManager {
    override var themeExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_theme_expanded", false)
        set(value) {
            // The inner apply is Kotlin's scope function on the editor; the outer apply commits
            // the edit.
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .apply {
                    putBoolean("shared_pref_theme_expanded", value)
                }
                .apply()
        }

    override var languageExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_language_expanded", false)
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .apply {
                    putBoolean("shared_pref_language_expanded", value)
                }
                .apply()
        }

    override var unitsExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_units_expanded", false)
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .apply {
                    putBoolean("shared_pref_units_expanded", value)
                }
                .apply()
        }

    /**
     * Goes through the setters, so all three stored flags become false, matching the default read
     * when nothing is stored.
     */
    override fun resetValues() {
        languageExpanded = false
        themeExpanded = false
        unitsExpanded = false
    }
}
