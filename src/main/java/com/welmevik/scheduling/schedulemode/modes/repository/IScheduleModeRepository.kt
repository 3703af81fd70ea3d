/*
 * Declares the source of schedule-mode data for a schedule system: calls to fetch modes, mode
 * config and override status, to save mode config and to set an override. It also holds
 * MutableLiveData fields for the mode list, network state, mode status and mode config.
 */
package com.welmevik.scheduling.schedulemode.modes.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps

interface IScheduleModeRepository {

    /**
     * Mutable rather than read-only LiveData, so any holder of the repository can both observe and
     * post these values.
     */
    val availableModes: MutableLiveData<ArrayList<ScheduleModesResponse>>

    val networkState: MutableLiveData<ScheduleModeStates>

    /**
     * The schedule status (override, vacation or weekly), as set by fetchScheduleOverrideStatus.
     */
    val scheduleModeStatus: MutableLiveData<ScheduleModeStatusResponse>

    val availableModeConfig: MutableLiveData<ScheduleConfigProps>

    fun setOverrideMode(scheduleSystemId: String, request: ScheduleOverrideRequest)
    /**
     * showLoader and showToast are flags passed by the caller on each call.
     */
    fun fetchScheduleModes(scheduleSystemId: String, showLoader: Boolean)
    fun fetchScheduleModeConfig(scheduleSystemId: String, showLoader: Boolean)
    fun fetchScheduleOverrideStatus(scheduleSystemId: String, showLoader: Boolean, showToast: Boolean)
    fun setScheduleModeConfig(scheduleSystemId: String, modes: ArrayList<ScheduleModesResponse>, showLoader: Boolean)

}
