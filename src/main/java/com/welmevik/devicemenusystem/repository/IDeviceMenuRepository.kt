package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters

/**
 * Contract for loading one menu page and editing its parameters; results arrive through the
 * exposed LiveData rather than return values.
 */
interface IDeviceMenuRepository {
    fun fetchMenu(
        haystackEntities: List<HaystackEntityModel>,
        deviceId: String,
        menuId: Long,
        isSimplifiedMenu: Boolean
    )

    val menuTextHelp: MutableLiveData<String>
    val menuNumber: MutableLiveData<String>
    val screenTitle: MutableLiveData<String>
    val haystackEntity: MediatorLiveData<HaystackEntityModel>
    /**
     * MediatorLiveData lets implementations merge several sources into one observable for each of
     * these.
     */
    val repositoryStatesStates: MediatorLiveData<DeviceMenuRepositoryState>
    val hasSimplifiedMenu: MediatorLiveData<Boolean>
    val rows: MediatorLiveData<List<HaystackItem>>
    /**
     * isSimplifiedMenu is passed again here so the change is applied within the same menu variant
     * as the fetch.
     */
    fun changeParameterValue(
        parameterId: Long,
        rawParameters: RawParameters,
        isSimplifiedMenu: Boolean
    )

    fun sendEventAction(parameterId: Long)
    fun fetchDateTimeUpdates()
    fun updateDateTime(dateTimeUpdateModel: DateTimeUpdateModel)
    fun isMenuAvailable(): MediatorLiveData<MenuAvailabilityResponse>
    fun checkMenuAvailability(deviceId: String)
    fun setupSystemType(systemType: SystemType)
    val canInteractWithPage: LiveData<Boolean?>
}
