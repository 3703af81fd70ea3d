package com.welmevik.scheduling.schedulemode.vacation.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import java.util.ArrayList

/**
 * Results arrive through LiveData. The fetch and set calls return nothing, so observe
 * getVacationScheduleList for outcomes.
 */
interface IVacationRepository {
    /**
     * The state type is unspecified, so callers must cast what they observe.
     */
    fun getRepositoryStates(): MutableLiveData<*>
    fun fetchVacationSchedules(modeId: String)
    fun getVacationScheduleList(): MutableLiveData<List<VacationScheduleProps>>
    fun setVacationSchedules(modeId: String, vacations: ArrayList<VacationScheduleProps>)
}
