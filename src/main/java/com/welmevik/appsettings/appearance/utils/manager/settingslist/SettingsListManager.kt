/*
 * Builds the rows of the settings list, each a localized title paired with a click action that
 * asks the router to navigate. Both variants start from the same two common rows and differ only
 * in the title of the final about row, which opens the same screen.
 */
package com.welmevik.appsettings.appearance.utils.manager.settingslist

import android.content.Context

import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R

/**
 * Data manager for settings list
 */
class SettingsListManager(private val context: Context, private val router: ISettingsRouter) :
    ISettingsListManager {

    /**
     * Returns a new list on each call, so the public variants can append to it without touching
     * each other.
     */
    fun getCommonList(): ArrayList<Any> {
        return arrayListOf(
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_appearance)) {
                router.navigateToAppearance()
            },
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_account)) {
                router.navigateToAccountSettings()
            }
        )
    }

    /**
     * Standard list is the common rows plus the welmevik about row, in that order.
     */
    override fun getSettingsList(): ArrayList<Any> {
        val list = getCommonList()
        list.add(
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_about_welmevik)) {
                router.navigateToAbout()
            }
        )
        return list
    }

    /**
     * Yields appearance, account, then the pro about title.
     */
    override fun getProSettingsList(): ArrayList<Any> {
        val list = getCommonList()
        list.add(
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_about_welmevik_pro)) {
                router.navigateToAbout()
            }
        )
        return list
    }
}
