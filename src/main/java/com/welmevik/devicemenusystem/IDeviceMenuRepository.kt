/*
 * Declares the device menu repository: calls that load a menu, change a parameter, send an event
 * and read or set date and time, plus the LiveData streams that carry the outcomes. The calls
 * return nothing, so callers learn results by observing streams such as repositoryStatesStates and
 * rows.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.utils.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.DeviceMenuRepositoryStates
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

interface IDeviceMenuRepository {
    /**
     * silent defaults to false, and DeviceMenuViewModel calls it without the flag.
     */
    fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        id: Long,
        silent: Boolean = false
    )

    fun checkMenuAvailability(groupId: String)
    /**
     * needUpdates defaults to false, and DeviceMenuViewModel never passes it.
     */
    fun changeParameterValue(
        parameterId: Long,
        changeValue: RawParameters,
        needUpdates: Boolean = false
    )

    fun sendEventAction(eventId: Long)
    fun fetchDateTimeUpdates()
    fun updateDateTime(dateTime: DateTimeUpdateModel)
    fun setupSystemType(systemType: SystemType)

    val repositoryStatesStates: LiveData<DeviceMenuRepositoryStates>
    val rows: LiveData<ArrayList<Any>>
    val screenTitle: LiveData<String>
    val menuNumber: LiveData<String>
    val menuTextHelp: LiveData<Text>
    val canInteractWithPage: LiveData<Boolean>
    val isMenuAvailable: LiveData<Boolean>
    val hasSimplifiedMenu: LiveData<Boolean>
    /**
     * Mutable, so holders of this stream, such as the view model, can write to it.
     */
    val haystackEntity: MutableLiveData<List<HaystackEntityModel>>
}
