/*
 * Declares what a web view screen observes (loader, title and error page) and the back and refresh
 * actions it can trigger.
 */
package webview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IWebViewActivityViewModel {
    val showErrorPage: MutableLiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
    val toolbarTitle: MutableLiveData<String>

    fun onBackPressed()
    fun onRefreshPressed()
}
