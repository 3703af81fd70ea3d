package com.welmevik.appsettings.appearance.utils.manager.settingslist

/**
 * Data manager for settings list
 */
interface ISettingsListManager {
    /**
     * Lists hold settings rows typed as Any, so callers have to check each entry's type.
     */
    fun getSettingsList(): ArrayList<Any>
    fun getProSettingsList(): ArrayList<Any>
}
