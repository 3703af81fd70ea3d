/*
 * Settings row that shows only a title and has no action.
 */
package com.welmevik.appsettings.appearance.props

data class SimpleSettingProps(
    val title: String,
)
