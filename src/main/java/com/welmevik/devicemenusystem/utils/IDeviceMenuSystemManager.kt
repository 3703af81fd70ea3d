/*
 * Contract for a device menu source: callers start requests through the methods and observe
 * results through the LiveData fields rather than return values. In CloudDeviceMenuSystemManager,
 * fetchMenu stores the device and menu ids that changeParameterValue and sendEventAction later
 * reuse, so fetchMenu must run first. Those two calls then refetch the menu on success.
 */
package com.welmevik.devicemenusystem.utils

import androidx.lifecycle.LiveData
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse

interface IDeviceMenuSystemManager {
    val repositoryStatesStates: LiveData<DeviceMenuRepositoryStates>
    val currentMenuItem: LiveData<MenuItemResponse>
    val dateTime: LiveData<DateTimeProps>
    val hayStackEntityList: LiveData<List<HaystackEntityModel>>
    val isMenuAvailable: LiveData<Boolean>
    val hasSimplifiedMenuSystem: LiveData<Boolean>
    fun changeParameterValue(parameterId: Long, changeValue: RawParameters, needUpdates: Boolean)
    fun fetchDateTimeParameters()
    fun updateDateTime(dateTimeRequest: DateTimeRequest)
    fun sendEventAction(eventId: Long)
    fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silent: Boolean,
        isSimplifiedMenuFlow: Boolean
    )
}
