/*
 * Opens each warranty, legal or license page by resolving a localized title and URL from string
 * resources and launching it from the given activity. The warranty, terms and privacy routes read
 * the environment index from the network settings and pass it, with the URL, title and a session
 * flag, to navigateToDomainDependantWebView. The licenses route starts WebViewActivity directly.
 * Up navigation goes through the optional NavController.
 */
package webview.utils.navigation

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.pro.R
import java.util.Locale
import webview.WebViewActivity

class WebViewRouter(
    private val navController: NavController?,
    activity: BaseActivity,
    private val networkSettings: INetworkSettingsProvider,
    private val userManager: IUserManager,
) : IWebViewRouter {

    private val activity: Activity = activity

    /**
     * Does nothing when the router was built without a NavController.
     */
    override fun navigateUp() {
        navController?.navigateUp()
    }

    override fun popBackStack(integer: Int?) {

    }

    override fun navigateToWarranty() {
        val environmentIndex = networkSettings.environmentIndex
        var url =
            activity.getString(R.string.product_registration_warranty_conditions_url)
        activity.run {
            val title = getString(R.string.warranty)

            // Warranty always passes session false, while the other domain-dependent routes pass
            // whether the user manager reports the pro app.
            navigateToDomainDependantWebView(
                activity,
                environmentIndex,
                url,
                title,
                session = false
            )
        }
    }

    /**
     * Navigate to Terms Of Service Screen
     */
    override fun navigateToTermsOfService() {
        val environmentIndex = networkSettings.environmentIndex
        val userAppDataIndex = 1
        val language = Locale.getDefault().language
        // The resource is formatted with the index and the device's default ISO language code, so
        // for an English locale the arguments are 1 and "en".
        val url = activity.getString(R.string.terms_of_service_url, userAppDataIndex, language)
        activity.run {
            val title = getString(R.string.terms_of_service)
            navigateToDomainDependantWebView(
                activity,
                environmentIndex,
                url,
                title,
                session = userManager.isProApp()
            )
        }
    }

    override fun navigateToOrganizationTermsOfService() {
        val environmentIndex = networkSettings.environmentIndex
        val proAppId = 3
        val language = Locale.getDefault().language
        // Uses the same resource as the user terms but formats it with 3 instead of 1, so the two
        // routes differ only in this argument and the title.
        val url = activity.getString(R.string.terms_of_service_url, proAppId, language)
        activity.run {
            val title = getString(R.string.terms_of_service_organization)
            navigateToDomainDependantWebView(
                activity,
                environmentIndex,
                url,
                title,
                session = userManager.isProApp()
            )
        }
    }

    override fun navigateToPrivacyPolicy() {
        val environmentIndex = networkSettings.environmentIndex
        val userAppDataIndex = 1
        val language = Locale.getDefault().language
        val url = activity.getString(R.string.privacy_policy_url, userAppDataIndex, language)
        activity.run {
            val title = getString(R.string.privacy_policy)
            navigateToDomainDependantWebView(
                activity,
                environmentIndex,
                url,
                title,
                session = userManager.isProApp()
            )
        }
    }

    override fun navigateToOpenSourceLicenses() {
        val url = activity.getString(R.string.open_source_libraries_url)
        val title = activity.getString(R.string.app_settings_open_source_licenses)
        // Skips the environment index and session flag and passes title, url and skin, set to
        // false, as extras under those exact keys.
        Intent(activity, WebViewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            putExtra("skin", false)

            activity.startActivity(this)
        }
    }
}
