/*
 * Stores whether the language, theme and units sections are expanded, as booleans in the default
 * shared preferences. Each flag reads false until it is written. Every get reads storage directly
 * and no value is cached, so separate instances agree. Setters use apply, which writes to disk
 * asynchronously but updates the in-memory preferences at once.
 */
package com.welmevik.appsettings.appearance.utils.manager

import android.content.Context
import androidx.preference.PreferenceManager

class AppearanceManager(val context: Context) : IAppearanceManager {
    override var languageExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_language_expanded", false)
        set(expanded) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean("shared_pref_language_expanded", expanded)
            editor.apply()
        }

    override var themeExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_theme_expanded", false)
        set(expanded) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean("shared_pref_theme_expanded", expanded)
            editor.apply()
        }

    override var unitsExpanded: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("shared_pref_units_expanded", false)
        set(expanded) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean("shared_pref_units_expanded", expanded)
            editor.apply()
        }

    /**
     * Writes false to all three keys. This matches the unset default, so after a reset the
     * sections read as collapsed, just as they do before any write.
     */
    override fun resetValues() {
        this.languageExpanded = false
        this.themeExpanded = false
        this.unitsExpanded = false
    }

}
