/*
 * Defines a diagram source with one fetch for local systems and one otherwise, both returning
 * nothing and publishing the result and load state through the two LiveData fields.
 */
package com.welmevik.pro.representation.systemflow.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps

interface ISystemFlowDiagramRepository {

    fun fetchSystemFlowDiagram(deviceId: String)
    fun fetchLocalSystemFlowDiagram(deviceId: String)
    val systemFlowDiagram: MutableLiveData<SystemFlowDiagramProps>
    val repositoryStates: MutableLiveData<NetworkState>

}
