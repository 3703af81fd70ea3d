/*
 * Holds the current unit system, which can change in place, and the available choices.
 */
package com.welmevik.appsettings.appearance.props

data class SystemUnitProps(
    var currentUnitSystem: String,
    val availableUnitSystem: ArrayList<String>
)
