package com.welmevik.pro.representation.systemflow.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps

interface ISystemFlowDiagramRepository {

    /**
     * Results arrive through the LiveData getters below, not as return values.
     */
    fun fetchSystemFlowDiagram(systemId: String?)
    fun fetchLocalSystemFlowDiagram(systemId: String?)
    /**
     * Same instance is held by the view model, so posts here reach observers.
     */
    fun getSystemFlowDiagram(): MutableLiveData<SystemFlowDiagramProps>
    fun getRepositoryStates(): MutableLiveData<NetworkState>

}
