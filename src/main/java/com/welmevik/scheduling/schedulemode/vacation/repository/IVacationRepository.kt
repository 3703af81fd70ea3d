package com.welmevik.scheduling.schedulemode.vacation.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.VacationSchedule
import java.util.ArrayList

/**
 * Results arrive through LiveData. The fetch and set calls return nothing, so observe
 * vacationScheduleList and repositoryStates for outcomes.
 */
interface IVacationRepository {
    val repositoryStates: MutableLiveData<VacationRepositoryStates>
    val vacationScheduleList: MutableLiveData<List<VacationSchedule>>
    fun fetchVacationSchedules(deviceId: String)
    fun setVacationSchedules(deviceId: String, vacationData: ArrayList<VacationSchedule>)
}
