/*
 * Builds the full page address from an environment- and session-dependent host, then starts
 * WebViewActivity with the title, the address and a false skin flag as extras.
 */
package webview.utils.navigation

import android.app.Activity
import android.content.Intent
import webview.WebViewActivity
import webview.composables.navigation.WebViewComposeRouter

/**
 * Opens a portal page in WebViewActivity. url is the page path on the portal host of the given
 * environment; session selects the pro portal, where the signed-in pro user's pages live. Local
 * file URLs are loaded without a host, as in the Compose router.
 */
fun navigateToDomainDependantWebView(
    activity: Activity,
    environmentIndex: Int,
    url: String,
    title: String,
    session: Boolean
) {
    val hostUrl = WebViewComposeRouter.baseUrl(environmentIndex, session)
    // For example, url "/help" with host H becomes H followed by "/help", while a url starting
    // with "file:" is passed on unchanged.
    val baseUrl = if (url.startsWith("file:")) "" else hostUrl
    Intent(activity, WebViewActivity::class.java).apply {
        putExtra("title", title)
        putExtra("url", baseUrl + url)
        putExtra("skin", false)

        activity.startActivity(this)
    }
}
