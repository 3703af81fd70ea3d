/*
 * Drives the notification-systems screen by exposing the repository's system list, service partner
 * and network state as LiveData. Each repository state is wrapped in an Event and pushed into
 * viewModelStates. That same stream also receives NO_NETWORK directly when a request is attempted
 * offline, and in that case the repository is not called. fetchSystems turns the loader on before
 * asking the repository to load, while sending a setting leaves the loader unchanged.
 */
package com.welmevik.appsettings.profilesettings.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.INotificationSystemRepository
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.request.ProUserNotificationSettingRequest

class NotificationSystemsViewModel(
    val repository: INotificationSystemRepository,
    val connectionService: IConnectionService
) : ViewModel(), INotificationSystemsViewModel {

    override val loaderVisibility = MutableLiveData(false)

    val viewModelStates = MediatorLiveData<Event<NotificationSystemRepositoryState>>()

    val systemList: LiveData<List<NotificationSystemProps>> = repository.systems

    val servicePartner: LiveData<ServicePartnerProps> = repository.servicePartner

    init {
        val states: LiveData<NotificationSystemRepositoryState> = repository.networkState
        // Each emitted state gets a new Event, so the same state emitted twice reaches observers
        // as two separate events. The mediator only forwards states while viewModelStates has an
        // active observer.
        viewModelStates.addSource(states) { state ->
            viewModelStates.value = Event(state)
        }
    }

    fun fetchSystems() {
        //Check network connectivity
        if (!connectionService.isNetworkAvailable()) {
            // Offline, the state is set directly and the repository is never asked, so
            // loaderVisibility stays as it was.
            viewModelStates.value =
                Event(NotificationSystemRepositoryState.NO_NETWORK)
            return
        }
        loaderVisibility.value = true
        repository.fetchSystems()
    }

    fun sendProSystemNotificationSetting(
        groupId: String,
        request: ProUserNotificationSettingRequest
    ) {
        //Check network connectivity
        if (!connectionService.isNetworkAvailable()) {
            viewModelStates.value =
                Event(NotificationSystemRepositoryState.NO_NETWORK)
            return
        }
        repository.setProUserSystemLevelNotificationSetting(
            groupId,
            request
        )
    }

}
