/*
 * Loads service-partner groups and systems from the network, turns them into row models for a
 * list, and exposes the rows and the request states through LiveData. fetchGroups picks one of
 * three endpoints based on the item it gets. Each successful result goes through publishIfCurrent,
 * which builds and posts the list only if no newer fetch has started since. mItem and
 * fetchGeneration are shared between fetchGroups and the list building, guarded by fetchLock.
 * deleteSystem and getServicePartnerDetail report their outcomes through the same networkState
 * that fetchGroups uses.
 */
package com.welmevik.pro.representation.systems.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.props.SystemAddressProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemsRepository(val networkService: INetworkService, val devicePersistence: IDeviceDatabaseProvider): ISystemsRepository {

    /**
     * The current time is read once, when the repository is constructed, and passed as the date
     * argument; the query is not re-run with a newer time later.
     */
    override val localDeviceEntity: LiveData<List<DeviceEntity>> =
        devicePersistence.getDeviceDao().getAllDevices(date = System.currentTimeMillis())

    /**
     * Holds a mix of GroupProps and SystemsProps rows, which is why the element type is Any;
     * observers must check each element's type.
     */
    private val mGroupList = MutableLiveData<List<Any>>()
    override val groupList: MutableLiveData<List<Any>>
        get() = mGroupList

    private val mNetworkState = MutableLiveData<SystemsRepositoryState>()
    override val networkState: MutableLiveData<SystemsRepositoryState>
        get() = mNetworkState

    private val mServicePartnerDetail = MutableLiveData<ServicePartnerDetail>()
    override val servicePartnerData: MutableLiveData<ServicePartnerDetail>
        get() = mServicePartnerDetail

    /**
     * The item passed to the most recent fetchGroups call. It is written in fetchGroups and read
     * while building rows, and both happen while fetchLock is held.
     */
    private var mItem: GroupItem? = null

    private val fetchLock = Any()
    /**
     * Increases by one on every fetchGroups call. Each request keeps the value from its own start,
     * so a result can tell whether a newer fetch has begun since.
     */
    private var fetchGeneration = 0

    /**
     * The check and the build happen under the same lock, so a new fetchGroups call cannot change
     * mItem between them. Example: call A gets generation 1 and call B gets 2; when A's response
     * arrives, 1 != 2, so A's rows are dropped.
     */
    private fun publishIfCurrent(generation: Int, groups: List<Group>?) {
        synchronized(fetchLock) {
            if (generation == fetchGeneration) createSystemsPropsList(groups)
        }
    }

    /**
     * Create a List for a Recycler View adapter.
     */
    private fun createSystemsPropsList(systemsPropsList: List<Group>?) {
        // A null input list still posts an empty list, which clears any previous rows.
        val systemList: MutableList<Any> = mutableListOf()
        systemsPropsList?.forEach { group ->
            when (group.vertexType) {
                VertexType.SP_GROUP -> {
                    // The level comes from the first parent group whose topLevelGroupId matches
                    // the current item's. If there is no match, or parentGroups is null, the level
                    // below falls back to 1.
                    val level = group.parentGroups?.find { it.topLevelGroupId == mItem?.topLevelGroupId }?.groupLevel
                    systemList.add(
                        GroupProps(
                            id = group.id,
                            groupName = group.name,
                            groupType = GroupType.EXISTING_TOP_LEVEL_GROUP,
                            parentGroups = group.parentGroups,
                            childGroups = group.childGroups,
                            groupLevel = level ?: 1,
                            alarm = group.alarm,
                            isFirmwareUpdateAvailable = group.isFirmwareUpdateAvailable,
                            online = group.online)
                    )
                }

                // A group with no vertexType is shown as a system row. Vertex types not listed
                // here fall into the else branch and are left out of the list.
                VertexType.GROUP, null -> {
                    systemList.add(
                        SystemsProps(
                            id = group.id,
                            name = group.name,
                            description = (group.description) ?: "",
                            addressId = group.addressId,
                            address = SystemAddressProps(
                                lineOne = group.address?.lineOne?.takeIf { it.isNotEmpty() },
                                lineTwo = group.address?.lineTwo?.takeIf { it.isNotEmpty() },
                                postalCodeAndCity = group.address?.let { address ->
                                    // Postal code, city and region joined by spaces
                                    var cityText: String? = address.postalCode?.takeIf { it.isNotEmpty() }
                                    // City and region are each appended only if non-empty.
                                    // Example: postal code "12345", city "Springfield" and an
                                    // empty region give "12345 Springfield". If all three are null
                                    // or empty, the result is null rather than an empty string.
                                    address.city?.takeIf { it.isNotEmpty() }
                                        ?.let { cityText = if (cityText == null) it else "$cityText $it" }
                                    address.region?.takeIf { it.isNotEmpty() }
                                        ?.let { cityText = if (cityText == null) it else "$cityText $it" }
                                    cityText
                                },
                                country = group.address?.country?.name?.takeIf { it.isNotEmpty() }
                            ),
                            latitude = group.latitude,
                            longitude = group.longitude,
                            serialNumber = group.serialNumber,
                            alarm = group.alarm,
                            online = group.online,
                            devices = group.devices ?: listOf(),
                            userId = group.userId,
                            invitationUserId = group.invitationUserId,
                            invitationUserName = group.invitationUserName,
                            role = group.role ?: "",
                            tags = group.tags,
                            brandId = group.brandId,
                            isFound = group.isFound,
                            firmware = group.firmware,
                            isFirmwareUpdateAvailable = group.isFirmwareUpdateAvailable
                        )
                    )
                }

                else -> {}
            }
        }
        // postValue is used because this runs on an IO thread, reached from the fetch coroutines.
        mGroupList.postValue(systemList)
    }

    override fun deleteLocalSystem(serialNumber: String) {
        // Fire-and-forget: the DAO delete runs on the IO dispatcher, and no result or state is
        // reported back.
        GlobalScope.launch(Dispatchers.IO) {
            devicePersistence.getDeviceDao().deleteDevice(serialNumber = serialNumber)
        }
    }

    override fun deleteSystem(groupId: String) {
        // LiveData.value can only be set on the main thread, so deleteSystem must be called from
        // the main thread.
        mNetworkState.value = SystemsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val deleteSystemNetworkResult = networkService.deleteCloudSystem(groupId = groupId)
            withContext(Dispatchers.Main) {
                // Only error code 500 maps to SERVER_ERROR. Any other result type hits the else
                // branch and leaves the state at LOADING.
                when (deleteSystemNetworkResult) {
                    is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> mNetworkState.value =
                        SystemsRepositoryState.SYSTEM_DISCONNECTED

                    is NetworkRequestResult.Error -> {
                        mNetworkState.value = if (deleteSystemNetworkResult.errorCode == 500) {
                            SystemsRepositoryState.SERVER_ERROR
                        } else {
                            SystemsRepositoryState.ERROR
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun fetchGroups(item: GroupItem?) {
        // This is stored before any request starts, because createSystemsPropsList reads it later
        // to work out group levels. If fetchGroups is called again before an earlier request
        // finishes, the earlier results are not shown.
        val generation = synchronized(fetchLock) {
            mItem = item
            ++fetchGeneration
        }
        // There are three paths. A null item loads all service-partner groups. An item with
        // spGroupId loads the systems of that group under topLevelGroupId. Otherwise, the
        // subgroups of topLevelGroupId are loaded.
        if (item == null) {
            GlobalScope.launch(Dispatchers.IO) {
                // LOADING is set synchronously on Main before the request starts, so it is always
                // applied before the later postValue of SUCCESS or an error.
                withContext(Dispatchers.Main) {
                    mNetworkState.value = SystemsRepositoryState.LOADING
                }
                val fetchGroupsResult = networkService.fetchServicePartnerGroupsAsync()
                when (fetchGroupsResult) {
                    is NetworkRequestResult.Success -> {
                        // The group list is posted before the SUCCESS state. SUCCESS is posted
                        // even when publishIfCurrent drops the rows as outdated.
                        publishIfCurrent(generation, fetchGroupsResult.data)
                        mNetworkState.postValue(SystemsRepositoryState.SUCCESS)
                    }

                    is NetworkRequestResult.Error -> {
                        // Only error code 500 is told apart. Every other code, including 404,
                        // becomes ERROR.
                        if (fetchGroupsResult.errorCode == 500) {
                            mNetworkState.postValue(SystemsRepositoryState.SERVER_ERROR)
                        } else {
                            mNetworkState.postValue(SystemsRepositoryState.ERROR)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            // When spGroupId is null, let is skipped and the run block below handles the item
            // instead.
            item.spGroupId?.let { spGroupId ->
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        mNetworkState.value = SystemsRepositoryState.LOADING
                    }
                    val fetchSystemsResult = networkService.fetchServicePartnerSystemGroupsAsync(
                        systemId = item.topLevelGroupId,
                        groupId = spGroupId,
                    )
                    when (fetchSystemsResult) {
                        is NetworkRequestResult.Success -> {
                            // Only the children of the returned group become rows, not the group
                            // itself.
                            publishIfCurrent(generation, fetchSystemsResult.data.childGroups)
                            mNetworkState.postValue(SystemsRepositoryState.SUCCESS)
                        }

                        is NetworkRequestResult.Error -> {
                            if (fetchSystemsResult.errorCode == 500) {
                                mNetworkState.postValue(SystemsRepositoryState.SERVER_ERROR)
                            } else {
                                mNetworkState.postValue(SystemsRepositoryState.ERROR)
                            }
                        }
                        else -> {}
                    }
                }
            } ?: run {
                // This is the same flow as the null-item path, but the rows come from the
                // childGroups of the top-level group's response.
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        mNetworkState.value = SystemsRepositoryState.LOADING
                    }
                    val fetchGroupsResult =
                        networkService.fetchServicePartnerSubGroupsAsync(groupId = item.topLevelGroupId)
                    when (fetchGroupsResult) {
                        is NetworkRequestResult.Success -> {
                            publishIfCurrent(generation, fetchGroupsResult.data.childGroups)
                            mNetworkState.postValue(SystemsRepositoryState.SUCCESS)
                        }

                        is NetworkRequestResult.Error -> {
                            if (fetchGroupsResult.errorCode == 500) {
                                mNetworkState.postValue(SystemsRepositoryState.SERVER_ERROR)
                            } else {
                                mNetworkState.postValue(SystemsRepositoryState.ERROR)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one never sets LOADING. Success updates only
     * servicePartnerData, while errors go to the networkState shared with the fetch and delete
     * calls.
     */
    override fun getServicePartnerDetail(servicePartnerId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = networkService.getServicePartnerDetail(id = servicePartnerId)) {
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mServicePartnerDetail.value = result.data
                    }
                }

                is NetworkRequestResult.Error -> {
                    withContext(Dispatchers.Main) {
                        mNetworkState.value = if (result.errorCode == 500) {
                            SystemsRepositoryState.SERVER_ERROR
                        } else if (result.errorCode == 404) {
                            SystemsRepositoryState.NOT_FOUND
                        } else {
                            SystemsRepositoryState.ERROR
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
