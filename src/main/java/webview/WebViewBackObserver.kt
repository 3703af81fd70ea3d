package webview

import androidx.lifecycle.Observer

import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.systems.repository.SystemsRepositoryState
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment

/**
 * classId 0 expects a WebViewActivity with Event payloads; any other value expects a
 * SystemsFragment with SystemsRepositoryState payloads.
 */
class WebViewBackObserver (private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (classId) {
            0 -> {
                val webViewEventObserver = target as WebViewActivity
                val event = data as Event<*>
                // Each back event is used only once, so a replayed event will not close a newly
                // shown screen.
                val content = event.contentIfNotHandled
                if (content != null) {
                    webViewEventObserver.finish()
                }
            }

            else -> {
                val systemsEventObserver = target as SystemsFragment
                when (data as SystemsRepositoryState) {
                    SystemsRepositoryState.SERVER_ERROR -> {
                        systemsEventObserver.mViewModel.serverErrorVisibility.value = true
                    }

                    // A generic error triggers a server status check, whose result goes to the
                    // server error banner.
                    SystemsRepositoryState.ERROR -> {
                        (systemsEventObserver.mainViewModel as MainActivityViewModel).repository.checkForServerStatus()
                    }

                    // NOT_FOUND logs the user out.
                    SystemsRepositoryState.NOT_FOUND -> (systemsEventObserver.appSettingViewModel as AppSettingsViewModel).logOut()
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
