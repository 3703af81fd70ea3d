/*
 * Declares three readable and writable expanded flags and a method that resets them.
 */
package com.welmevik.appsettings.appearance.utils.manager

interface IAppearanceManager {
    var themeExpanded: Boolean
    var languageExpanded: Boolean
    var unitsExpanded: Boolean
    fun resetValues()
}
