package com.welmevik.history

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ParametersResponse

/**
 * Results and request status are exposed as LiveData; getParameters starts a load whose outcome
 * arrives through these observables.
 */
interface IHistoryRepository {

    fun getParametersObservable(): MutableLiveData<ParametersResponse>

    fun getStatusObservable(): MutableLiveData<Event<HistoryRepositoryStatus>>


    fun getParameters(deviceId: String)

}
