/*
 * Holds the web view screen's UI state as LiveData: loader visibility, toolbar title and whether
 * the error page shows, which starts as false. Back and refresh presses become one-shot Event
 * values that the screen observes through backAction and refreshAction.
 */
package webview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.ui.Event

class WebViewActivityViewModel: ViewModel(), IWebViewActivityViewModel {
    /**
     * Observe and control the visibility of the WebView page loader here
     */
    val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    /**
     * Observe and set the custom title to the Toolbar here
     */
    val mToolbarTitle = MutableLiveData<String>()
    override val toolbarTitle: MutableLiveData<String>
        get() = mToolbarTitle

    private val mRefreshAction = MutableLiveData<Event<Unit>>()
    val refreshAction: LiveData<Event<Unit>>
        get() = mRefreshAction

    private val mBackAction = MutableLiveData<Event<Unit>>()
    val backAction: LiveData<Event<Unit>>
        get() = mBackAction

    val mShowErrorPage = MutableLiveData(false)
    override val showErrorPage: MutableLiveData<Boolean>
        get() = mShowErrorPage

    override fun onBackPressed() {
        // A new Event per press makes each press a distinct value even though the payload is
        // always Unit; setting value has to happen on the main thread.
        mBackAction.value = Event(Unit)
    }

    override fun onRefreshPressed() {
        mRefreshAction.value = Event(Unit)
    }
}
