package webview.viewmodel

import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewComponentViewModel(
    private val customCoroutineScope: ICustomCoroutineScope
) : ViewModel() {
    /**
     * Starts in Loading before any page has reported back.
     */
    private val _webViewModelState = MutableStateFlow<WebViewState>(WebViewState.Loading)
}
