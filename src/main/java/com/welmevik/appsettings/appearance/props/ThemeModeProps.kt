/*
 * Holds the current theme mode, which can change in place, and the modes to choose from.
 */
package com.welmevik.appsettings.appearance.props

data class ThemeModeProps(
    var currentMode: String,
    val availableModes: ArrayList<String>
)
