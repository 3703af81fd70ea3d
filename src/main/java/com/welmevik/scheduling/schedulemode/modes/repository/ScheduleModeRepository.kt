/*
 * Loads and saves a device's schedule modes, schedule configuration and override status through
 * INetworkService, and publishes the results as LiveData for observers. Each public method
 * launches its own GlobalScope coroutine on the IO dispatcher and makes one network call. It then
 * posts either data to availableModes, availableModeConfig or scheduleModeStatus, or a
 * ScheduleModeStates value to networkState. All five operations share networkState, which holds
 * only the most recent state posted by any of them. The config and override-status fetches check
 * the job field and the last requested device id to skip repeat requests.
 */
package com.welmevik.scheduling.schedulemode.modes.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.pro.R
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionProps
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * appContext is used only to resolve the label of the unscheduled mode added by
 * fetchScheduleModes.
 */
class ScheduleModeRepository(val networkService: INetworkService, val appContext: Context) :
    IScheduleModeRepository {

    /**
     * Holds the coroutine of the latest config fetch. It is assigned only in
     * fetchScheduleModeConfig and nothing here sets it back to null, so once any config fetch has
     * started it stays non-null. That also satisfies the job check in fetchScheduleOverrideStatus.
     */
    private var job: Job? = null

    private val mAvailableModes = MutableLiveData<ArrayList<ScheduleModesResponse>>()
    /**
     * Each exposed property is the same MutableLiveData instance as its private field, so
     * observers see every posted value and callers can also write to it.
     */
    override val availableModes: MutableLiveData<ArrayList<ScheduleModesResponse>> = mAvailableModes

    private val mScheduleModeStatus = MutableLiveData<ScheduleModeStatusResponse>()
    override val scheduleModeStatus: MutableLiveData<ScheduleModeStatusResponse> = mScheduleModeStatus

    private val mAvailableModesConfig = MutableLiveData<ScheduleConfigProps>()
    override val availableModeConfig: MutableLiveData<ScheduleConfigProps> = mAvailableModesConfig

    private val mNetworkState = MutableLiveData<ScheduleModeStates>()
    override val networkState: MutableLiveData<ScheduleModeStates> = mNetworkState

    /**
     * Device id of the last config request, kept only as a comparison key for the repeat check. It
     * is read and written through value, never observed.
     */
    private val mDeviceIdConfig = MutableLiveData<String>()
    /**
     * Device id of the last override-status request, starting empty, so the first call for any
     * real id passes the repeat check.
     */
    private var mDeviceIdStatus = ""

    @OptIn(DelicateCoroutinesApi::class)
    override fun fetchScheduleModeConfig(deviceId: String, forceRefresh: Boolean) {
        // A repeat request for the same device without forceRefresh leaves the running job to
        // finish and starts no new fetch; forceRefresh always bypasses this check.
        if (job != null && mDeviceIdConfig.value == deviceId && !forceRefresh) {
            return
        }
        // LiveData.setValue must run on the main thread, so fetchScheduleModeConfig must be called
        // there. The id is stored before launching so a second call made during the fetch already
        // sees it.
        mDeviceIdConfig.value = deviceId
        // The previous job is replaced without being cancelled, so a forceRefresh call can leave
        // two fetches running, and each posts its own config when it finishes.
        job = GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                runBlocking(coroutineContext) {
                    // The request is awaited before the when below, so the branch always sees a
                    // finished NetworkRequestResult.
                    val fetchScheduleModeConfig = async {
                        networkService.fetchScheduleConfigAsync(deviceId)
                    }.await()
                    @Suppress("IMPLICIT_CAST_TO_ANY")
                    when (fetchScheduleModeConfig) {
                        is NetworkRequestResult.Success -> {
                            runBlocking {
                                val scheduleModeConfig = fetchScheduleModeConfig.data
                                // A new list is built for every successful response so settings from
                                // an earlier device or response are not carried into the new config.
                                val updateList = arrayListOf<ISettingDetail>()
                                // Each mode setting becomes one ModeSettingConfig whose enum
                                // options carry the parent settingId. For example, a setting with
                                // two enum entries yields a group of two options. A null enumValue
                                // gives an empty option list that is still wrapped in a group with
                                // the setting's name, id and default. Every entry starts collapsed
                                // with rotation 0.
                                scheduleModeConfig.modeSettings.forEach {
                                    val listOfOptions = arrayListOf<SettingDetailOptionProps>()
                                    it.enumValue?.forEach { item ->
                                        listOfOptions.add(
                                            SettingDetailOptionProps(
                                                item.text,
                                                it.settingId,
                                                item.value,
                                                item.iconId
                                            )
                                        )
                                    }
                                    updateList.add(
                                        ModeSettingConfig(
                                            settingId = it.settingId,
                                            type = it.type,
                                            name = it.name,
                                            minValue = it.minValue,
                                            maxValue = it.maxValue,
                                            defaultValue = it.defaultValue,
                                            stepValue = it.stepValue,
                                            scaleValue = it.scaleValue,
                                            decimalsNumber = it.decimalsNumber,
                                            unit = it.unit,
                                            enumValue = SettingDetailOptionGroupProps(
                                                listOfOptions,
                                                it.name,
                                                it.settingId,
                                                it.defaultValue
                                            ),
                                            isExpanded = false,
                                            imageRotation = 0
                                        )
                                    )
                                }
                                // Success is reported only through availableModeConfig, and
                                // networkState is left untouched, so a LOADING posted by another
                                // call is not cleared here.
                                mAvailableModesConfig.postValue(
                                    ScheduleConfigProps(
                                        allowEmpty = scheduleModeConfig.allowEmpty,
                                        allowRename = scheduleModeConfig.allowRename,
                                        allowUnscheduled = scheduleModeConfig.allowUnscheduled,
                                        overrideAvailable = scheduleModeConfig.overrideAvailable,
                                        vacationAvailable = scheduleModeConfig.vacationAvailable,
                                        weeklyAvailable = scheduleModeConfig.weeklyAvailable,
                                        weekFormatAvailable = scheduleModeConfig.weekFormatAvailable,
                                        stopTimeAvailable = scheduleModeConfig.stopTimeAvailable,
                                        eventDisableAvailable = scheduleModeConfig.eventDisableAvailable,
                                        minNumModes = scheduleModeConfig.minNumModes,
                                        maxNumModes = scheduleModeConfig.maxNumModes,
                                        maxNumEvents = scheduleModeConfig.maxNumEvents,
                                        maxNumVacations = scheduleModeConfig.maxNumVacations,
                                        numWeekly = scheduleModeConfig.numWeekly,
                                        forceAllModeSettings = scheduleModeConfig.forceAllModeSettings,
                                        modeISettings = updateList,
                                        vacationTimeAvailable = scheduleModeConfig.vacationTimeAvailable,
                                        vacationDisableAvailable = scheduleModeConfig.vacationDisableAvailable,
                                        namedVacations = scheduleModeConfig.namedVacations,
                                        maxDailyEvents = scheduleModeConfig.maxDailyEvents
                                    )
                                )
                            }
                        }
                        is NetworkRequestResult.Error -> {
                            // A failure is posted as the same ERROR value used by the modes fetch.
                            // Any other result, including a body-less success, posts nothing.
                            mNetworkState.postValue(
                                ScheduleModeStates.ERROR
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun fetchScheduleModes(deviceId: String, isUnscheduleModeEnable: Boolean) {
        // postValue lets this method be called from any thread, and LOADING is queued before the
        // coroutine starts.
        mNetworkState.postValue(ScheduleModeStates.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val fetchScheduleModes = networkService.fetchScheduleModesAsync(deviceId)
            when (fetchScheduleModes) {
                is NetworkRequestResult.Success -> {
                    // Copying into a new ArrayList lets the unscheduled entry be inserted without
                    // changing the list returned by the network layer.
                    val modes = ArrayList(fetchScheduleModes.data)
                    // For a response of [A, B] with the flag set, the posted list is [unscheduled,
                    // A, B], where the first entry is built from 0, the un_scheduled string and an
                    // empty list. With the flag cleared, [A, B] is posted unchanged.
                    if (isUnscheduleModeEnable) {
                        // Unscheduled mode will be available at the top of the list
                        modes.add(
                            0,
                            ScheduleModesResponse(
                                0,
                                appContext.getString(R.string.un_scheduled),
                                arrayListOf()
                            )
                        )
                    }
                    // The modes are queued before FETCH_SUCCESS, so the list value is set by the
                    // time the success state is delivered.
                    mAvailableModes.postValue(modes)
                    mNetworkState.postValue(
                        ScheduleModeStates.FETCH_SUCCESS
                    )
                }
                is NetworkRequestResult.Error -> {
                    // On failure, availableModes keeps whatever list it held before.
                    mNetworkState.postValue(
                        ScheduleModeStates.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun fetchScheduleOverrideStatus(deviceId: String, forceRefresh: Boolean, forceStatus: Boolean) {
        // Returns early only when a config fetch has been started, the device matches the last
        // status request, and neither flag is set. Before any config fetch, every call runs. For
        // the same device after a config fetch, setting either forceRefresh or forceStatus makes
        // it run again.
        if (job != null && mDeviceIdStatus == deviceId && !forceRefresh && !forceStatus) {
            return
        }
        mDeviceIdStatus = deviceId
        GlobalScope.launch(Dispatchers.IO) {
            // Unlike fetchScheduleModes, this posts no LOADING first, and success updates only
            // scheduleModeStatus.
            val fetchScheduleModes = networkService.fetchScheduleModeStatus(deviceId)
            when (fetchScheduleModes) {
                is NetworkRequestResult.Success -> {
                    mScheduleModeStatus.postValue(
                        fetchScheduleModes.data
                    )
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun setOverrideMode(deviceId: String, request: ScheduleOverrideRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            // Both a success with a body and the body-less SuccessWithoutBody map to
            // CREATION_SUCCESS. A failure posts ERROR_OVERRIDING, a value separate from the fetch
            // errors.
            val fetchScheduleModes = networkService.setScheduleOverrideMode(deviceId, request)
            when (fetchScheduleModes) {
                is NetworkRequestResult.Success -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.CREATION_SUCCESS
                    )
                }
                NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.CREATION_SUCCESS
                    )
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.ERROR_OVERRIDING
                    )
                }
                else -> {}
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun setScheduleModeConfig(
        deviceId: String,
        modeConfiguration: ArrayList<ScheduleModesResponse>,
        isAdd: Boolean
    ) {
        // This uses value rather than postValue, so the method must be called on the main thread,
        // and LOADING is set before the request starts.
        mNetworkState.value = ScheduleModeStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The whole modeConfiguration list is sent in a single request.
            val fetchScheduleModes = networkService.setScheduleModesAsync(deviceId, modeConfiguration)
            when (fetchScheduleModes) {
                is NetworkRequestResult.Success -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.CREATION_SUCCESS
                    )
                }
                NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(
                        ScheduleModeStates.CREATION_SUCCESS
                    )
                }
                is NetworkRequestResult.Error -> {
                    // isAdd changes only the failure state: a failed call with isAdd true posts
                    // ERROR, and with isAdd false posts ERROR_MODE_DELETE. Success posts
                    // CREATION_SUCCESS either way.
                    if (isAdd) {
                        mNetworkState.postValue(ScheduleModeStates.ERROR)
                    } else {
                        mNetworkState.postValue(ScheduleModeStates.ERROR_MODE_DELETE)
                    }
                }
                else -> {}
            }
        }
    }
}
