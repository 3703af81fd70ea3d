/*
 * Declares the systems data source: its calls start group, service partner and deletion work and
 * return nothing, so results reach callers only through the exposed LiveData fields.
 */
package com.welmevik.pro.representation.systems.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.pro.representation.systems.props.GroupItem

interface ISystemsRepository {
    fun getServicePartnerDetail(groupId: Int)
    fun fetchGroups(groupItem: GroupItem?)
    fun deleteSystem(facilityId: String)
    fun deleteLocalSystem(serialNumber: String)
    val localDeviceEntity: LiveData<List<DeviceEntity>>
    val networkState: MutableLiveData<SystemsRepositoryState>
    /**
     * Typed as List<Any> because the list holds mixed item kinds.
     */
    val groupList: MutableLiveData<List<Any>>
    val servicePartnerData: MutableLiveData<ServicePartnerDetail>
}
