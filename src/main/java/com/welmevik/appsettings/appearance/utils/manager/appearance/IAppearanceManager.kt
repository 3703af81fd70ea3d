package com.welmevik.appsettings.appearance.utils.manager.appearance

/**
 * Data manager for appearance screen
 */
interface IAppearanceManager {
    /**
     * Whether each appearance section is shown expanded; values persist across launches.
     */
    var themeExpanded: Boolean
    var languageExpanded: Boolean
    var unitsExpanded: Boolean
    fun resetValues()
}
