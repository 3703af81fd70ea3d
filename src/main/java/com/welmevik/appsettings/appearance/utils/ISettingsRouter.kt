/*
 * Navigation actions invoked by settings rows to open other screens.
 */
package com.welmevik.appsettings.appearance.utils

interface ISettingsRouter {
    fun navigateToAppearance()
    fun navigateToAccountSettings()
    fun navigateToAbout()
}
