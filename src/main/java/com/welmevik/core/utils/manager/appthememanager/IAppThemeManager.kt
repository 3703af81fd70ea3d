/*
 * Contract that resolves theme ids and names to AppThemes entries or theme references.
 */
package com.welmevik.core.utils.manager.appthememanager

interface IAppThemeManager {
    fun fetchThemeReference(themeId: Int): Int

    fun getThemeById(themeId: Int): AppThemes?

    fun getThemeByName(themeName: String?): AppThemes?
}
