/*
 * Declares one method that returns the settings options as a list of untyped items.
 */
package com.welmevik.appsettings.appearance.utils

interface ISettingsListManager {
    fun getSettingOptions(): ArrayList<Any>
}
