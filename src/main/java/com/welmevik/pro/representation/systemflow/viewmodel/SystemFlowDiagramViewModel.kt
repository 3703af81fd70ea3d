/*
 * Turns repository load states into screen events and picks how a device's diagram is fetched. The
 * diagram LiveData is passed straight through from the repository, and the mediator watches the
 * repository's state LiveData from construction, emitting a loading, done or error event. A
 * missing connection is reported here directly and never reaches the repository.
 */
package com.welmevik.pro.representation.systemflow.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.welmevik.core.utils.SystemType
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.systemflow.repository.ISystemFlowDiagramRepository

class SystemFlowDiagramViewModel(
    private val repository: ISystemFlowDiagramRepository,
    private val connectionService: IConnectionService
) : ViewModel() {

    val systemFlowDiagram = repository.systemFlowDiagram
    val systemFlowMediator = MediatorLiveData<Event<SystemFlowDiagramViewModelEvent>>()

    init {
        // Registered in init, but MediatorLiveData only forwards while it has an active observer;
        // states other than these three emit nothing, so the last event stands.
        systemFlowMediator.addSource(repository.repositoryStates) { state ->
            when (state) {
                NetworkState.LOADING -> systemFlowMediator.value =
                    Event(SystemFlowDiagramViewModelEvent.SHOW_LOADING)
                NetworkState.SUCCESS -> systemFlowMediator.value =
                    Event(SystemFlowDiagramViewModelEvent.HIDE_LOADING)
                NetworkState.ERROR_LOADING -> systemFlowMediator.value =
                    Event(SystemFlowDiagramViewModelEvent.SHOW_ERROR_MESSAGE)
                else -> {
                }
            }
        }

    }

    /**
     * Local systems are read from the device on the LAN; cloud systems need a connection, else the
     * connection message is shown. Called from the refresh timer's thread too, hence postValue.
     */
    fun fetchSystemFlowData(systemType: SystemType?, deviceId: String) {
        // A null systemType is not LOCAL, so it takes the connection check and the cloud fetch.
        if (systemType == SystemType.LOCAL) {
            repository.fetchLocalSystemFlowDiagram(deviceId)
        } else if (!connectionService.isNetworkAvailable()) {
            systemFlowMediator.postValue(Event(SystemFlowDiagramViewModelEvent.SHOW_CONNECTION_MESSAGE))
        } else {
            repository.fetchSystemFlowDiagram(deviceId)
        }
    }

}
