/*
 * Contract for opening legal and license pages in the web view screen; each method takes the
 * navigator to navigate with and the title passed on to the screen.
 */
package webview.composables.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface IWebViewComposeRouter {
    fun navigateToTermsOfService(navigator: DestinationsNavigator, title: String)
    fun navigateToPrivacyPolicy(navigator: DestinationsNavigator, title: String)
    fun navigateToOrganizationTermsOfService(navigator: DestinationsNavigator, title: String)
    fun navigateToOpenSourceLicenses(navigator: DestinationsNavigator, title: String)
}
