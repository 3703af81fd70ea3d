/*
 * Loads and saves a device's vacation schedules through the network service and publishes the
 * results as LiveData. Each call runs its request on the IO dispatcher, then switches to the main
 * thread to update the shared state and list. A save is always followed by a fresh fetch.
 */
package com.welmevik.scheduling.schedulemode.vacation.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates.LOADING
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates.LOADING_COMPLETED
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates.RESPONSE_FAILURE
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates.RESPONSE_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VacationRepository(private val networkService: INetworkService) : IVacationRepository {

    /**
     * Holds the last successfully fetched list; an Error or other result leaves the previous value
     * in place.
     */
    private val mVacationScheduleList = MutableLiveData<List<VacationSchedule>>()
    override val vacationScheduleList: MutableLiveData<List<VacationSchedule>>
        get() = mVacationScheduleList

    private val mRepositoryStates = MutableLiveData<VacationRepositoryStates>()
    override val repositoryStates: MutableLiveData<VacationRepositoryStates>
        get() = mRepositoryStates

    override fun fetchVacationSchedules(deviceId: String) {
        // The request runs off the main thread, but LiveData's value setter must be called on the
        // main thread, hence the withContext switch below.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchVacationSchedulesAsync(deviceId)

            withContext(Dispatchers.Main) {
                // LOADING is set only after the response is back, and all state changes happen in
                // one main-thread block, so active observers get LOADING, then the outcome, then
                // LOADING_COMPLETED in that order.
                mRepositoryStates.value = LOADING
                // A result that is neither Success nor Error emits only LOADING and
                // LOADING_COMPLETED, with no outcome state and no list change.
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mVacationScheduleList.value = result.data
                        mRepositoryStates.value = RESPONSE_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = RESPONSE_FAILURE
                    }
                    else -> {}
                }
                mRepositoryStates.value = LOADING_COMPLETED
            }
        }
    }

    /**
     * Publishes states like fetchVacationSchedules but never touches the list itself; the refetch
     * runs whether the update succeeded or failed.
     */
    override fun setVacationSchedules(deviceId: String, vacationData: ArrayList<VacationSchedule>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.setVacationSchedulesAsync(deviceId, vacationData)

            withContext(Dispatchers.Main) {
                mRepositoryStates.value = LOADING
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStates.value = RESPONSE_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = RESPONSE_FAILURE
                    }
                    else -> {}
                }
                mRepositoryStates.value = LOADING_COMPLETED
                // reload the schedules after every update
                fetchVacationSchedules(deviceId)
            }
        }
    }
}
