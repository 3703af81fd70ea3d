/*
 * Fetches history-chart parameters for a group through the network service and publishes the
 * outcome through two LiveData streams. Each call posts a start status, runs the fetch on a
 * background coroutine, then on the main thread posts a success or failure status, stores the
 * response body when one arrives, and ends with a finish status. Observers should treat the status
 * events as an ordered sequence per request.
 */
package com.welmevik.history

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ChartType
import com.welmevik.network.model.response.ParametersResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HistoryRepository(private val networkService: INetworkService) : IHistoryRepository {
    private val mParametersObservable: MutableLiveData<ParametersResponse> = MutableLiveData()
    override val parametersObservable: MutableLiveData<ParametersResponse>
        get() = mParametersObservable
    private val mStatusObservable: MutableLiveData<Event<HistoryRepositoryStatus>> =
        MutableLiveData()
    override val statusObservable: MutableLiveData<Event<HistoryRepositoryStatus>>
        get() = mStatusObservable
    private var mRequestJob: Job? = null

    override fun getParameters(groupId: String) {
        // Setting value directly requires this call to come from the main thread.
        mStatusObservable.value = Event(HistoryRepositoryStatus.REQUEST_START)

        // Cancelling the previous job also cancels its child coroutines, so a superseded request
        // that has not yet got its await result posts no outcome or finish status.
        mRequestJob?.cancel()
        mRequestJob = GlobalScope.launch {
            val result: Deferred<NetworkRequestResult<ParametersResponse>> = async {
                networkService.fetchParameters(
                    groupId,
                    ChartType.HISTORY.value
                )
            }

            // LiveData values are set on the main thread
            launch(Dispatchers.Main) {
                mStatusObservable.value = Event(
                    when (val unwrappedValue = result.await()) {
                        is NetworkRequestResult.Unauthorized -> {
                            HistoryRepositoryStatus.REQUEST_FAILURE
                        }
                        is NetworkRequestResult.Error -> {
                            HistoryRepositoryStatus.REQUEST_FAILURE
                        }
                        is NetworkRequestResult.Success -> {
                            // Only a success with a body updates the parameters; a body-less
                            // success leaves the last value in place.
                            mParametersObservable.value = unwrappedValue.data
                            HistoryRepositoryStatus.REQUEST_SUCCESS
                        }
                        is NetworkRequestResult.SuccessWithoutBody -> {
                            HistoryRepositoryStatus.REQUEST_SUCCESS
                        }
                    }
                )
                mStatusObservable.value = Event(HistoryRepositoryStatus.REQUEST_FINISH)
            }
        }
    }

}
