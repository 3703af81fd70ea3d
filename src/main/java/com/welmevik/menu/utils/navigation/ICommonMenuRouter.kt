/*
 * Declares the navigation targets shared by the consumer and pro menu routers.
 */
package com.welmevik.menu.utils.navigation

interface ICommonMenuRouter {
    fun navigateToAppSettings()
    fun navigateToFaqList(currentLocale: String)
}
