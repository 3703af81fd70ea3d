/*
 * Observes LiveData and chooses its behaviour by classId. With 0, the target is a WebViewActivity
 * and the data is an Event, and the activity finishes when the event still has content. With any
 * other id, the target is a SystemsFragment and the data is a SystemsRepositoryState that is
 * mapped to a UI or session action.
 */
package webview

import androidx.lifecycle.Observer

import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.systems.repository.SystemsRepositoryState
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment

class WebViewBackObserver (private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (classId) {
            0 -> {
                val activity = target as WebViewActivity
                val event = data as Event<*>
                val content = event.contentIfNotHandled
                // Null content leaves the activity open.
                if (content != null) {
                    activity.finish()
                }
            }

            else -> {
                val fragment = target as SystemsFragment
                // A server error shows the banner, a general error triggers a server status check,
                // and NOT_FOUND logs the user out.
                when (data as SystemsRepositoryState) {
                    SystemsRepositoryState.SERVER_ERROR -> {
                        fragment.mViewModel.serverErrorVisibility.value = true
                    }

                    SystemsRepositoryState.ERROR -> {
                        fragment.mainViewModel.repository.checkForServerStatus()
                    }

                    SystemsRepositoryState.NOT_FOUND -> fragment.appSettingViewModel.logOut()
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
