/*
 * Keeps a web view component's page load state in a StateFlow that starts at Loading and moves
 * forward only through updateWebViewState.
 */
package webview.viewmodel

import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewComponentViewModel(
    val customCoroutineScope: ICustomCoroutineScope
) : ViewModel() {
    private val _webViewModelState = MutableStateFlow<WebViewState>(WebViewState.Loading)
    val webViewModelState: StateFlow<WebViewState> = _webViewModelState.asStateFlow()

    /**
     * Called by the web view client as a page starts, finishes or fails.
     */
    suspend fun updateWebViewState(state: WebViewState) {
        // Emit on a MutableStateFlow never suspends, and a state equal to the current one is not
        // delivered again to collectors.
        _webViewModelState.emit(state)
    }
}
