/*
 * Sets out a repository that loads one device menu from a haystack list, device id and menu id. It
 * also changes parameter values, sends event actions, and reads or writes date and time. Results
 * reach observers through read-only LiveData; only haystackEntity can be written from outside.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

interface IDeviceMenuRepository {
    /**
     * silent defaults to false, so a call that omits it gets the non-silent load.
     */
    fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        id: Long,
        silent: Boolean = false
    )

    fun checkMenuAvailability(groupId: String)
    /**
     * increase defaults to false when only the id and parent parameters are given.
     */
    fun changeParameterValue(
        id: Long,
        fromParent: RawParameters,
        increase: Boolean = false
    )

    fun sendEventAction(actionId: Long)
    fun fetchDateTimeUpdates()
    fun updateDateTime(dateTimeForUpdate: DateTimeUpdateModel)
    fun setupSystemType(systemType: SystemType)

    val repositoryStatesStates: LiveData<DeviceMenuRepositoryState>
    /**
     * Elements are typed Any, so observers must check each row's type before use.
     */
    val rows: LiveData<ArrayList<Any>>
    val screenTitle: LiveData<String>
    val menuNumber: LiveData<String>
    val menuTextHelp: LiveData<Text>
    val canInteractWithPage: LiveData<Boolean>
    val isMenuAvailable: LiveData<Boolean>
    val hasSimplifiedMenu: LiveData<Boolean>
    /**
     * Mutable so the view model can clear it after a value change that needs a haystack refresh.
     */
    val haystackEntity: MutableLiveData<List<HaystackEntityModel>>
}
