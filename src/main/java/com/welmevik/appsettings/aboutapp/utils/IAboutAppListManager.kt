/*
 * Contract for producing the about screen's rows, implemented by AboutAppListManager.
 */
package com.welmevik.appsettings.aboutapp.utils

interface IAboutAppListManager {
    fun getAboutSettingsList(): ArrayList<Any>
}
