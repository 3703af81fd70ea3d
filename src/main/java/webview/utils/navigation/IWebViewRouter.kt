/*
 * Adds routes to the warranty, legal and open source license web pages on top of the shared
 * NavController router.
 */
package webview.utils.navigation

import navigation.INavControllerRouter

interface IWebViewRouter : INavControllerRouter {
    fun navigateToWarranty()
    fun navigateToTermsOfService()
    fun navigateToOpenSourceLicenses()
    fun navigateToOrganizationTermsOfService()
    fun navigateToPrivacyPolicy()
}
