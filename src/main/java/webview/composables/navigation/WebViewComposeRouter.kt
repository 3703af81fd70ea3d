/*
 * Builds web view routes for legal pages and the open-source licenses page and navigates to them.
 * Legal pages join a host, chosen from the current environment index and whether the user is on
 * the pro app, with a path ending in the device's default language code. The licenses page uses a
 * bundled asset file URL with no host. Every route opens with skin set to false.
 */
package webview.composables.navigation

import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.Locale

import webview.composables.destinations.WebViewScreenDestination

class WebViewComposeRouter(val networkSettings: INetworkSettingsProvider, val userManager: IUserManager) :
    IWebViewComposeRouter {

    companion object {
        /**
         * Maps environment index and app type to a host; any index other than production, staging
         * or development throws IllegalStateException.
         */
        fun baseUrl(environmentIndex: Int, isProApp: Boolean): String {
            return if (isProApp) {
                if (environmentIndex == EnvironmentType.PRODUCTION.index) {
                    "https://pro.portal.example"
                } else if (environmentIndex == EnvironmentType.STAGING.index) {
                    "https://stagewebpro.vendor.example"
                } else if (environmentIndex == EnvironmentType.DEVELOPMENT.index) {
                    "https://devwebpro.vendor.example"
                } else {
                    throw IllegalStateException()
                }
            } else {
                if (environmentIndex == EnvironmentType.PRODUCTION.index) {
                    "https://portal.example"
                } else if (environmentIndex == EnvironmentType.STAGING.index) {
                    "https://stageweb.vendor.example"
                } else if (environmentIndex == EnvironmentType.DEVELOPMENT.index) {
                    "https://devweb.vendor.example"
                } else {
                    throw IllegalStateException()
                }
            }
        }
    }

    private fun navigateToDomainDependantWebView(
        navigator: DestinationsNavigator, url: String, title: String, isProApp: Boolean
    ) {
        // Resolved before the file check, so an unrecognized environment index throws even for a
        // file: URL.
        val hostUrl = baseUrl(networkSettings.environmentIndex, isProApp)
        // Local file URLs are loaded without a host prefix
        val baseUrl = if (url.startsWith("file:")) "" else hostUrl
        // For example, production, non-pro app, language "en" and path
        // "/legal/privacy-policy-step-1/en" give the non-pro production host followed directly by
        // that path.
        navigator.navigate(WebViewScreenDestination(baseUrl+url,title, false))
    }

    override fun navigateToTermsOfService(navigator: DestinationsNavigator, title: String) {
        navigateToDomainDependantWebView(navigator, "/legal/terms-of-service-step-1/" + Locale.getDefault().language, title, userManager.isProApp())
    }

    override fun navigateToPrivacyPolicy(navigator: DestinationsNavigator, title: String) {
        navigateToDomainDependantWebView(navigator, "/legal/privacy-policy-step-1/" + Locale.getDefault().language, title, userManager.isProApp())
    }

    override fun navigateToOrganizationTermsOfService(navigator: DestinationsNavigator, title: String) {
        navigateToDomainDependantWebView(
            navigator, "/legal/terms-of-service-step-3/" + Locale.getDefault().language, title,userManager.isProApp()
        )
    }

    override fun navigateToOpenSourceLicenses(navigator: DestinationsNavigator, title: String) {
        // Goes straight to the navigator without the host lookup, so no environment index can make
        // this throw.
        navigator.navigate(WebViewScreenDestination("file:///android_asset/open-source_licenses.html", title, false))
    }
}
