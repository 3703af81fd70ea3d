/*
 * Defines what a device menu manager offers its callers. LiveData fields carry the loading state,
 * the current menu item, date and time, Haystack entities and two flags. All methods return Unit,
 * so any outcome reaches callers through those fields.
 */
package com.welmevik.devicemenusystem.utils.manager

import androidx.lifecycle.MutableLiveData
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse

interface IDeviceMenuSystemManager {
    /**
     * Exposed as MutableLiveData, so holders of the interface can write to it as well as observe
     * it.
     */
    val repositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState>
    val currentMenuItem: MutableLiveData<MenuItemResponse>
    val dateTime: MutableLiveData<DateTimeProps>
    val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>>
    val hasSimplifiedMenuSystem: MutableLiveData<Boolean>
    val isMenuAvailable: MutableLiveData<Boolean>
    fun changeParameterValue(
        parameterId: Long,
        parameters: RawParameters,
        needUpdates: Boolean
    )

    fun updateDateTime(dateTimeRequest: DateTimeRequest)
    /**
     * In the cloud implementation, silently suppresses the LOADING and LOADING_FINISH states, and
     * the ids passed here are stored for later calls.
     */
    fun fetchMenu(
        hayStackEntityList: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silently: Boolean,
        hasSimplifiedMenuSystem: Boolean
    )

    fun fetchDateTimeParameters()
    /**
     * The cloud implementation sends eventId as a string and refreshes the menu on success.
     */
    fun sendEventAction(eventId: Long)
}
