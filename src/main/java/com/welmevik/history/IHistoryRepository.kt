/*
 * Repository contract: getParameters starts a load, whose response is posted to
 * parametersObservable while request progress statuses are posted to statusObservable.
 */
package com.welmevik.history

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ParametersResponse

interface IHistoryRepository {

    val parametersObservable: MutableLiveData<ParametersResponse>

    val statusObservable: MutableLiveData<Event<HistoryRepositoryStatus>>


    fun getParameters(deviceId: String)

}
