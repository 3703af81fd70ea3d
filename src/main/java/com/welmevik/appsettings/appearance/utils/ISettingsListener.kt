/*
 * Callbacks for a changed theme mode, locale or unit system.
 */
package com.welmevik.appsettings.appearance.utils

interface ISettingsListener {
    fun updateThemeMode(themeMode: String?)
    fun updateLocale(locale: String)
    fun updateSystemUnit(systemUnit: String?)
}
