/*
 * Settings row with a title and an action that runs on tap.
 */
package com.welmevik.appsettings.appearance.props

data class ActionSettingProps(
    val title: String,
    val action: () -> Unit,
)
