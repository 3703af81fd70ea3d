/*
 * Lists the three load states a web view page can report.
 */
package webview.viewmodel

sealed class WebViewState {
    data object Error: WebViewState()
    data object Finished : WebViewState()
    data object Loading : WebViewState()
}
