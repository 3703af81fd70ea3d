/*
 * Observes LiveData and chooses its behaviour by classId. With 0, a WebViewActivity reloads its
 * last page when an event with content arrives. With 1, a DevicePairingState is passed to
 * DevicePairingFragment. Any other id treats the data as a ServerStatusResponse and updates a
 * SystemsFragment's server-error banner, both its visibility and its text.
 */
package webview

import androidx.lifecycle.Observer

import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment

class WebViewEventObserver(private val classId: Int, private val target: Any) : Observer<Any> {


    override fun onChanged(data: Any) {
        when (classId) {
            0 -> {
                val activity = target as WebViewActivity
                val event = data as Event<*>
                val content = event.contentIfNotHandled
                if (content != null) {
                    // When no page has started yet, lastPage is null and the refresh does nothing;
                    // an empty string is skipped in the same way.
                    if (activity.lastPage != null && activity.lastPage!!.isNotEmpty()) {
                        activity.binding.webView.loadUrl(activity.lastPage ?: "")
                    }
                }
            }

            1 -> {
                val fragment = target as DevicePairingFragment
                fragment.handlePairingState(data as DevicePairingState)
            }

            else -> {
                val fragment = target as SystemsFragment
                val response = data as ServerStatusResponse
                // The banner is shown only when the status code value equals "status-1" exactly,
                // and any other code hides it.
                fragment.mViewModel.serverErrorVisibility.value = response.statusCode.value == "status-1"
                // An empty statusText falls back to server_error_label, with app_name filled into
                // its format placeholder.
                fragment.binding.serverErrorWarning.text = if (response.statusText.isNotEmpty()) {
                    response.statusText
                } else {
                    String.format(
                        fragment.getString(R.string.server_error_label),
                        fragment.getString(R.string.app_name)
                    )
                }
            }
        }
    }
}
