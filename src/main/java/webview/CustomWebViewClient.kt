/*
 * Tracks one page load at a time with a flag that onPageStarted resets and either error callback
 * sets. The state chosen from that flag is then pushed to the view model through the coroutine
 * scope. Errors for sub-resources also set the flag, so a page with one failed image still
 * finishes as Error.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import kotlinx.coroutines.launch
import webview.viewmodel.WebViewComponentViewModel
import webview.viewmodel.WebViewState

/**
 * Web view client of the Compose web view screen: reports each page load to the view model as
 * Loading, then Finished, or Error when any error was received during the load.
 */
class CustomWebViewClient(
    private val viewModel: WebViewComponentViewModel,
    private val coroutineScope: ICustomCoroutineScope
) : WebViewClient() {

    /**
     * Volatile, so a write from one callback is visible to the next one on any thread.
     */
    @Volatile
    private var loadWithError = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Reset before reporting Loading, so an error from the previous page does not mark this
        // one.
        loadWithError = false
        updateState(WebViewState.Loading)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        updateState(if (loadWithError) WebViewState.Error else WebViewState.Finished)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        loadWithError = true
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        loadWithError = true
        super.onReceivedHttpError(view, request, errorResponse)
    }

    private fun updateState(state: WebViewState) {
        // Each update runs as a coroutine in the scope's mainScope rather than inside the WebView
        // callback.
        coroutineScope.mainScope.launch {
            viewModel.updateWebViewState(state)
        }
    }
}
