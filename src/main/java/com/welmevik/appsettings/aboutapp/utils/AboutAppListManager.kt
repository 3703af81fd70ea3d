/*
 * Builds the rows of the about-app settings screen as a mixed list of tappable action rows and one
 * plain text row. Each action row pairs a localized title with a lambda that calls the web view
 * router only when that action is invoked, so building the list navigates nowhere. The version row
 * is composed from the app version service on each call.
 */
package com.welmevik.appsettings.aboutapp.utils

import android.content.Context
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R
import webview.utils.navigation.IWebViewRouter

class AboutAppListManager(private val context: Context,
                          private val userManager: IUserManager,
                          private val router:IWebViewRouter,
                          private val appVersionService: IAppVersionService
) :
    IAboutAppListManager {

    /**
     * Returns a new ArrayList<Any> each time, so callers must tell rows apart by type. The order
     * is fixed: account terms, privacy policy, organization terms (pro only), licenses, and the
     * version row last.
     */
    override fun getAboutSettingsList(): ArrayList<Any> {
        // This is read once and used by both branches. For example, if the label is "Version",
        // versionName is "1.2" and versionCode is 7, the last row reads "Version 1.2 (7)".
        val appInfo = appVersionService.getAppInfo()
        // Pro app additionally lists the organization terms of service
        return if (userManager.isProApp) {
            arrayListOf(
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.terms_of_service_account)
                ) {
                    router.navigateToTermsOfService()
                },
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.privacy_policy_account)
                ) {
                    router.navigateToPrivacyPolicy()
                },
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.terms_of_service_organization)
                ) {
                    router.navigateToOrganizationTermsOfService()
                },
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.app_settings_open_source_licenses)
                ) {
                    router.navigateToOpenSourceLicenses()
                },
                SimpleSettingProps(
                    "${
                        context.getStringFromSelectedLocale(R.string.app_settings_about_version_number)
                    } ${appInfo.versionName} (${appInfo.versionCode})"
                )
            )
        } else {
            // This list has four rows instead of five, and the version row is still last.
            arrayListOf(
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.terms_of_service_account)
                ) { router.navigateToTermsOfService() },
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.privacy_policy_account)
                ) {
                    router.navigateToPrivacyPolicy()
                },
                ActionSettingProps(
                    context.getStringFromSelectedLocale(R.string.app_settings_open_source_licenses)
                ) {
                    router.navigateToOpenSourceLicenses()
                },
                SimpleSettingProps(
                    "${
                        context.getStringFromSelectedLocale(R.string.app_settings_about_version_number)
                    } ${appInfo.versionName} (${appInfo.versionCode})"
                )
            )
        }
    }
}
