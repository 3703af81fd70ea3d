/*
 * Builds the app settings menu as three ActionSettingProps in a fixed order: appearance, account
 * and about. Each is labelled with text from the selected locale and carries a callback that asks
 * the router to open the matching screen.
 */
package com.welmevik.pro.utils

import android.content.Context

import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.ISettingsListManager
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R

class AppSettingsListManager(val context: Context, private val router: ISettingsRouter) :
    ISettingsListManager {
    override fun getSettingOptions(): ArrayList<Any> {
        val settingsList = ArrayList<Any>()
        settingsList.add(
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_appearance)
            ) { router.navigateToAppearance() }
        )
        settingsList.add(
            ActionSettingProps(context.getStringFromSelectedLocale(R.string.app_settings_account),
            ) { router.navigateToAccountSettings() }
        )
        // The about label adds a space and the app name, taken from labelRes through
        // context.getString rather than the selected-locale helper, or from nonLocalizedLabel when
        // labelRes is 0.
        settingsList.add(
            ActionSettingProps(
                context.getStringFromSelectedLocale(R.string.app_settings_about) + " " + context.applicationInfo
                    .let { if (it.labelRes != 0) context.getString(it.labelRes) else it.nonLocalizedLabel.toString() }
            ) {
                router.navigateToAbout()
            }
        )

        return settingsList
    }
}
