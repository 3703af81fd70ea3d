/*
 * Connects the schedule-mode screens to the repository and reports network state to the UI. Each
 * fetch method first checks connectivity and either posts NO_NETWORK or hands the request to the
 * repository. The init block observes the repository's network state and mode lists, turning them
 * into visibility flags, Event-wrapped states and UI props. Setting edits collect in
 * currentSettings through updateConfigList. updateCurrentMode must run before
 * setScheduleModeConfig, which turns those edits into settings, changes the repository's mode list
 * in place and sends the whole list back.
 */
package com.welmevik.scheduling.schedulemode.modes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.ScheduleModeSettings
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.repository.IScheduleModeRepository
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class ScheduleModeViewModel(internal val repository: IScheduleModeRepository,
                            internal val connectionService: IConnectionService): ViewModel(),
                            IScheduleModeViewModel {

    /**
     * Scratch buffer rebuilt on every availableModes emission; its contents are copied out rather
     * than published, because the next emission clears it.
     */
    private val updatedList = ArrayList<ScheduleModeProps>()

    override val progressVisibility = MutableLiveData<Boolean>()

    override val errorTextVisibility = MutableLiveData<Boolean>()

    private val mCurrentModeId = MutableLiveData<Int>()
    val currentModeId = mCurrentModeId

    private val mCurrentModeName = MutableLiveData<String>()
    val currentModeName = mCurrentModeName

    private val mConfigList = MutableLiveData<ArrayList<ISettingDetail>>()
    val configList = mConfigList

    val availableModes: LiveData<ArrayList<ScheduleModesResponse>> = repository.availableModes

    /**
     * This same instance is published as configList's value, so clearing or editing it also
     * changes what configList.value holds.
     */
    val currentSettings = ArrayList<ISettingDetail>()

    val scheduleModeStatus: LiveData<ScheduleModeStatusResponse> = repository.scheduleModeStatus

    val modeConfigurationList: LiveData<ScheduleConfigProps>  = repository.availableModeConfig

    /**
     * MediatorLiveData only forwards source changes while it has an active observer, so the
     * mapping in init runs only while the UI observes networkStatus.
     */
    internal val mNetworkStatus = MediatorLiveData<Event<ScheduleModeStates>>()
    val networkStatus =  mNetworkStatus

    val modeSelectionItemList = MediatorLiveData<ArrayList<ScheduleModeProps>>()

    init {
        // LOADING shows progress without clearing the error flag, and ERROR_OVERRIDING shows the
        // error without hiding progress; any other state hides both. Every state, including these
        // two, is then forwarded as a new Event.
        mNetworkStatus.addSource(repository.networkState){
            when(it){
                ScheduleModeStates.LOADING ->{
                    progressVisibility.value = true
                }
                ScheduleModeStates.ERROR_OVERRIDING ->{
                    errorTextVisibility.value = true
                }
                else-> {
                    progressVisibility.value = false
                    errorTextVisibility.value = false
                }
            }
            mNetworkStatus.value = Event(it)
        }

        // Each mode response becomes a ScheduleModeProps whose settings keep settingId and value,
        // with the last argument always false.
        modeSelectionItemList.addSource(repository.availableModes) { modes ->
            updatedList.clear()
            modes.forEach { mode ->
                val settings = ArrayList<ModeSettingProps>()
                mode.settings.forEach {
                    settings.add(ModeSettingProps(it.settingId, it.value))
                }
                updatedList.add(ScheduleModeProps(mode.modeId, mode.name, settings, false))
            }

            // A new list is published each time, so observers never hold updatedList itself.
            val tempList = ArrayList<ScheduleModeProps>().apply {
                addAll(updatedList)
            }
            modeSelectionItemList.value = tempList
        }
    }

    /**
     * postValue lets this run off the main thread, so the NO_NETWORK event reaches observers
     * later, not within this call.
     */
    fun fetchAvailableModeConfig(deviceId: String, refresh: Boolean){
        if(!connectionService.isNetworkAvailable()){
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }else{
            repository.fetchScheduleModeConfig(deviceId, refresh)
        }
    }

    fun fetchAvailableModes(deviceId: String, refresh: Boolean){
        if(!connectionService.isNetworkAvailable()){
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }else{
            repository.fetchScheduleModes(deviceId, refresh)
        }
    }

    fun fetchScheduleOverrideStatus(deviceId: String, shouldShowProgress: Boolean, isFromCancel: Boolean){
        if(!connectionService.isNetworkAvailable()){
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }else{
            repository.fetchScheduleOverrideStatus(deviceId, shouldShowProgress, isFromCancel)
        }
    }

    fun setScheduleModeConfig(deviceId: String, isAddedModeItem: Boolean){
        if(!connectionService.isNetworkAvailable()){
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }else{
            val list = ArrayList<ScheduleModeSettings>()
            // Each edited setting supplies its value from the field for its type; items of any
            // other type are dropped. A toggle whose mToggleValue is null throws.
            configList.value?.forEach {
                if(it is SettingDetailSliderProps) {
                    list.add(
                        ScheduleModeSettings(
                            settingId = it.settingId,
                            value = it.mSeekValue
                        )
                    )
                } else if(it is SettingDetailPlusMinusProps){
                    list.add(
                        ScheduleModeSettings(
                            settingId = it.settingId,
                            value = it.mValue
                        )
                    )
                } else if(it is SettingDetailToggleProps) {
                    list.add(
                        ScheduleModeSettings(
                            settingId = it.settingId,
                            value = it.mToggleValue!!
                        )
                    )
                } else if(it is SettingDetailOptionGroupProps) {
                    list.add(
                        ScheduleModeSettings(
                            settingId = it.settingId,
                            value = it.value
                        )
                    )
                }
            }

            // currentModeId and currentModeName must already be set through updateCurrentMode, or
            // this line throws.
            val newlyAddedScheduleMode = ScheduleModesResponse(currentModeId.value!!, currentModeName.value!!,list)

            var filteredItem : ScheduleModesResponse ?= null
            var itemIndex = -1
            // When true, the first mode with the current id is updated in place, or the new mode
            // is appended if none matches. When false, a mode with that id is removed.
            if (isAddedModeItem){
                //find in list
                filteredItem = availableModes.value?.firstOrNull { it.modeId == currentModeId.value }

                filteredItem?.let {
                    //Item already in list
                    it.name = currentModeName.value!!
                    it.settings = list
                }?:run{
                    //Item not in list
                    availableModes.value?.add(newlyAddedScheduleMode)
                }
            }else{
                // Last matching index wins
                availableModes.value?.forEachIndexed { index, it ->
                    if (newlyAddedScheduleMode.modeId == it.modeId){
                        itemIndex = index
                        // Inside forEachIndexed this return only skips to the next element and
                        // does not stop the loop.
                        return@forEachIndexed
                    }
                }

                // Only one entry is removed, even if several share the id.
                if (itemIndex!=-1){
                    availableModes.value?.removeAt(itemIndex)
                }
            }

            currentSettings.clear()
            // Throws if the repository has not yet delivered a modes list. The full edited list is
            // sent, and the edits above change the LiveData's value in place without setting it
            // again.
            repository.setScheduleModeConfig(deviceId, availableModes.value!!, isAddedModeItem)
        }
    }

    /**
     * contains and remove rely on equals, so an equal earlier entry is replaced and the new props
     * move to the end. For example, editing settings A, B and then A again leaves the order B, A.
     */
    override fun updateConfigList(props: ISettingDetail) {
        if (currentSettings.contains(props)){
            currentSettings.remove(props)
        }
        currentSettings.add(props)
        // The same list instance is set every time; setValue still notifies observers on each
        // call.
        mConfigList.value = currentSettings
    }

    /**
     * Must be called before setScheduleModeConfig, which reads both values with non-null
     * assertions.
     */
    fun updateCurrentMode(id: Int, modeName: String){
        mCurrentModeId.value = id
        mCurrentModeName.value = modeName
    }

}
