/*
 * This ViewModel merges four repository LiveData streams (local device entities, the group list,
 * network state and service partner data) into one mixed list of banners, local devices, groups
 * and cloud systems, exposed as devices. Each source callback caches its data in
 * mLocalDevicesList, mSPGroups or mCloudDevicesList, or updates a flag, and then calls
 * refreshDevicesList. refreshDevicesList reads the access flags from accessManager and the
 * approval state to decide which banners to show and which cached lists to append. Because devices
 * is a MediatorLiveData, these callbacks run only while devices has an active observer. Filter
 * options live in one shared list that is republished on each change, and map markers are built
 * from a mixed list by parsing coordinate strings.
 */
package com.welmevik.pro.representation.systems.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.utils.PartnerApprovalState
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.props.MapMarkerProps
import com.welmevik.pro.representation.systems.props.SystemsBannerProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.repository.ISystemsRepository
import com.welmevik.pro.representation.systems.repository.SystemsRepositoryState
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * context is used here only to resolve localized banner strings through
 * getStringFromSelectedLocale.
 */
class SystemsViewModel(
    val context: Context,
    val repository: ISystemsRepository,
    val connectionService: IConnectionService,
    val accessManager: IAccessManager,
    val servicePartnerCountryName: IServicePartnerPrefManager,
    val userManager: IUserManager
) : ViewModel(), ISystemsViewModel {
    // LiveData properties
    val mNetworkState: MutableLiveData<SystemsRepositoryState> =
        MutableLiveData()
    /**
     * Read-only view of the network state: the mediator writes SUCCESS and SERVER_ERROR to it, and
     * fetchGroups writes NO_NETWORK.
     */
    val networkState: LiveData<SystemsRepositoryState>
        get() = mNetworkState

    val mShowRefreshProgress = MutableLiveData<Boolean>()
    /**
     * Exposed as MutableLiveData, so callers outside the ViewModel can also write the refresh
     * indicator.
     */
    override val showRefreshProgress: MutableLiveData<Boolean>
        get() = mShowRefreshProgress

    val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    val mMapMarkerProps =
        MutableLiveData<List<MapMarkerProps>>()
    val mapMarkerProps: LiveData<List<MapMarkerProps>>
        get() = mMapMarkerProps

    val mFilterPageList =
        MutableLiveData<ArrayList<SelectedFilterProps>>()
    val filterPageList: LiveData<ArrayList<SelectedFilterProps>>
        get() = mFilterPageList

    override val serverErrorVisibility = MutableLiveData<Boolean>(false)
    val searchTerms = MutableLiveData<List<String>>(listOf())

    val filteredList = MutableLiveData<ArrayList<Any>>()
    val tempSystemList = MutableLiveData<ArrayList<Any>>()
    val tempFilterPageList = MutableLiveData<ArrayList<SelectedFilterProps>>()
    /**
     * Starts at 0 and is set to the size of list after each addFilterOptions call.
     */
    override val filterCount = MutableLiveData(0)
    /**
     * Number of cloud systems in the list that refreshDevicesList last published.
     */
    override val systemListCount = MutableLiveData<Int>()
    override val mapSelectedSystemProps = MutableLiveData<SystemsProps>()

    val groupItem = MutableLiveData<GroupItem>()
    val finalDevices = MutableLiveData<ArrayList<Any>>()
    val isServicePartnerApproved = MutableLiveData<Boolean>()
    /**
     * Backing store for the filter options, and mFilterPageList republishes this same ArrayList
     * instance on every change.
     */
    val list = ArrayList<SelectedFilterProps>()
    /**
     * Set to true when a group list arrives, and set to false by refreshDevicesList when a
     * subscription or access banner is shown; while false, cloud systems are left out of devices.
     */
    var cloudDeviceAccessFlag = false
    var mLocalDevicesList = arrayListOf<SystemsLocalProps>()
    var mCloudDevicesList = arrayListOf<SystemsProps>()
    var mSPGroups = arrayListOf<GroupProps>()
    /**
     * Declared without an initializer and assigned once the mediator is fully wired in init.
     */
    val devices: MediatorLiveData<ArrayList<Any>>

    init {
        // Initialize mediator to handle multiple data sources
        val devicesMediator = MediatorLiveData<ArrayList<Any>>()

        // Handle local device entities
        devicesMediator.addSource(repository.localDeviceEntity) { deviceEntities ->
            val localDevices = deviceEntities.map { deviceEntity ->
                SystemsLocalProps().apply {
                    serialNumber = deviceEntity.serialNumber
                    manufacturer = deviceEntity.manufacturer
                    name = deviceEntity.name
                }
            }
            // Replaces the whole cached local list on each emission, so devices removed from the
            // database disappear on the next refresh.
            mLocalDevicesList = ArrayList(localDevices)
            refreshDevicesList(false)
        }

        // Handle group list data
        devicesMediator.addSource(repository.groupList) { result ->
            // Separate systems and groups
            @Suppress("UNCHECKED_CAST")
            val systemPropsList = (result as List<Any>)
                .filterIsInstance<SystemsProps>()
                .let { sortSystemPropsList(ArrayList(it)) }

            mCloudDevicesList = systemPropsList
            cloudDeviceAccessFlag = true
            val groupsProps = result.filterIsInstance<GroupProps>()
            val mutableList1 = mutableListOf<GroupProps>()
            // Alarmed groups come first in the order received, then the others sorted by
            // groupName, e.g. [B, A(alarm), C, D(alarm)] becomes [A, D, B, C].
            val alarmedGroupList: List<GroupProps> = groupsProps.filter { it.alarm }
            val nonAlarmedGroupList: List<GroupProps> = groupsProps.filter { !it.alarm }
            mutableList1.clear()
            mutableList1.addAll(alarmedGroupList)
            mutableList1.addAll(nonAlarmedGroupList.sortedBy { it.groupName })

            // mutableListOf creates an ArrayList on the JVM, so this cast succeeds.
            mSPGroups = mutableList1 as ArrayList<GroupProps>
            refreshDevicesList(false)
        }

        // Handle network state
        devicesMediator.addSource(repository.networkState) { state ->
            when (state) {
                // Loader and progress flags are posted asynchronously, while mNetworkState is set
                // synchronously, so observers can see the new network state before the loader
                // hides.
                SystemsRepositoryState.LOADING -> mLoaderVisibility.postValue(true)
                SystemsRepositoryState.SUCCESS -> {
                    mLoaderVisibility.postValue(false)
                    mShowRefreshProgress.postValue(false)
                    mNetworkState.value = SystemsRepositoryState.SUCCESS
                }

                SystemsRepositoryState.ERROR -> {
                    mLoaderVisibility.postValue(false)
                    mShowRefreshProgress.postValue(false)
                    // Rebuilds with isEmptyList true, which treats the cloud list as empty when
                    // choosing the no-systems banner.
                    refreshDevicesList(true)
                }

                SystemsRepositoryState.NO_NETWORK -> {
                    mLoaderVisibility.postValue(false)
                    mShowRefreshProgress.postValue(false)
                }

                SystemsRepositoryState.SYSTEM_DISCONNECTED -> {
                    mLoaderVisibility.postValue(false)
                    mShowRefreshProgress.postValue(false)
                    // A disconnected system triggers a fresh fetch with the refresh indicator
                    // shown.
                    fetchGroups(true)
                }

                SystemsRepositoryState.SERVER_ERROR -> {
                    mLoaderVisibility.postValue(false)
                    mShowRefreshProgress.postValue(false)
                    mNetworkState.value = SystemsRepositoryState.SERVER_ERROR
                }

                else -> {
                    // do-nothing
                }
            }
        }

        // Handle service partner data
        devicesMediator.addSource(repository.servicePartnerData) { result ->
            isServicePartnerApproved.value =
                result.brands[0].approvalStatus == PartnerApprovalState.APPROVED.value
            userManager.updateServicePartnerTerms(result.toSAcceptedMyUptech)

            // Launched in viewModelScope, so the work is cancelled if the ViewModel is cleared
            // first.
            viewModelScope.launch {
                servicePartnerCountryName.setServicePartnerCountryNames(result.address.country.name)
            }
        }

        // Assign final result to devices LiveData
        devices = devicesMediator
        // Publishes an initial list, which may hold only banners, before any source has delivered
        // data.
        refreshDevicesList(false)
    }

    fun addFilterOptions(props: SelectedFilterProps) {
        val mutableList = list
        // Duplicates are detected through equals, and a duplicate leaves the list and count as
        // they were.
        if (!mutableList.contains(props)) {
            mutableList.add(props)
        }
        mFilterPageList.value = mutableList

        filterCount.value = mutableList.size
    }

    fun createMapMarkerProps(list: ArrayList<Any>) {
        val pattern: Pattern = Pattern.compile("\\d+(\\.\\d*)?")
        val mapMarkersList = getMapMarkerListFromSystemList(list, pattern)
        mMapMarkerProps.value = mapMarkersList
    }

    private fun getMapMarkerListFromSystemList(
        list: ArrayList<Any>,
        pattern: Pattern
    ): ArrayList<MapMarkerProps> = ArrayList<MapMarkerProps>().apply {
        list.forEach { item ->
            when (item) {
                is SystemsLocalProps -> {
                    // Local devices have no coordinates, so their markers carry null latitude and
                    // longitude and no SystemsProps.
                    val marker = MapMarkerProps(
                        id = item.serialNumber,
                        latitude = null,
                        longitude = null,
                        title = item.name,
                        systemsProps = null
                    )
                    add(marker)
                }

                is SystemsProps -> {
                    val latMatcher: Matcher? = if (item.latitude != null) pattern.matcher(item.latitude) else null
                    val longMatcher: Matcher? = if (item.longitude != null) pattern.matcher(item.longitude) else null

                    // This first gate passes if either coordinate is non-empty, and the inner
                    // check then requires both to match and parse, e.g. "59.3" with "18.1" adds a
                    // marker, while "59.3" with a null longitude or "abc" with "18.1" adds
                    // nothing.
                    item.latitude.takeIf { !it.isNullOrEmpty() || !item.longitude.isNullOrEmpty() }
                        ?.let {
                            if (latMatcher?.find() == true && longMatcher?.find() == true &&
                                item.latitude!!.toDoubleOrNull() != null &&
                                item.longitude!!.toDoubleOrNull() != null
                            ) {
                                val latitude = item.latitude!!.toDouble()
                                val longitude = item.longitude!!.toDouble()
                                val marker = MapMarkerProps(
                                    id = item.id,
                                    latitude = latitude,
                                    longitude = longitude,
                                    title = item.name,
                                    systemsProps = item
                                )
                                add(marker)
                            }
                        }
                }
            }
        }
    }

    fun isNetworkAvailable() = connectionService.isNetworkAvailable()

    fun getServicePartnerDetail(servicePartnerId: Int) = repository.getServicePartnerDetail(servicePartnerId)

    fun deleteSystem(groupId: String) = repository.deleteSystem(groupId)

    fun deleteLocalSystem(serialNumber: String) = repository.deleteLocalSystem(serialNumber)

    /**
     * Passes the currently selected groupItem, which may be null, to the repository; without a
     * network, the NO_NETWORK state is published at once and no fetch is made.
     */
    fun fetchGroups(isServicePartner: Boolean) {
        if (connectionService.isNetworkAvailable()) {
            mShowRefreshProgress.value = isServicePartner
            repository.fetchGroups(groupItem.value)
        } else {
            mShowRefreshProgress.value = false
            mNetworkState.value = SystemsRepositoryState.NO_NETWORK
        }
    }

    // Rebuilds the combined list of banners, local devices, groups and cloud systems
    fun refreshDevicesList(isEmptyList: Boolean) {
        // True when no group is selected; only then are local devices shown and counted toward the
        // no-systems check.
        val isAlertMessagePresent =
            groupItem.value == null

        val userAssociatedSPGroups = arrayListOf<Any>()

        // The == false comparisons mean null values do not trigger this branch. An unapproved
        // partner that can neither view system data nor is a buyer gets only the no-access banner.
        if (isServicePartnerApproved.value == false) {
            if (accessManager.canViewSystemData.value == false && (accessManager.isBuyer.value == false)) {
                userAssociatedSPGroups.add(
                    SystemsBannerProps(
                        context.getStringFromSelectedLocale(
                            R.string.system_list_cloud_no_access_message)
                    )
                )
                devices.value = userAssociatedSPGroups
                return
            }
        }

        // An unapproved partner without a subscription gets only the no-subscription banner, and
        // the cached lists are not appended.
        if (isServicePartnerApproved.value == false && accessManager.isServicePartnerSubscription.value!!.not()) {

            userAssociatedSPGroups.add(
                SystemsBannerProps(
                    context.getStringFromSelectedLocale(
                        R.string.system_list_cloud_no_subscription_message)
                )
            )
            devices.value = userAssociatedSPGroups
            return
        }

        // Unlike the branches above, these banners do not return early: local devices and groups
        // are still appended, but cloud systems are hidden by clearing the flag.
        if (!accessManager.isServicePartnerSubscription.value!!) {
            userAssociatedSPGroups.add(
                SystemsBannerProps(
                    context.getStringFromSelectedLocale(
                        R.string.system_list_cloud_no_subscription_message)
                )
            )
            cloudDeviceAccessFlag = false
        } else if (!accessManager.canViewSystemData.value!! && accessManager.isBuyer.value != null && !accessManager.isBuyer.value!!) {
            userAssociatedSPGroups.add(
                SystemsBannerProps(
                    context.getStringFromSelectedLocale(
                        R.string.system_list_cloud_no_access_message)
                )
            )
            cloudDeviceAccessFlag = false
        }

        // The no-systems banner needs no earlier banner, no local devices (or a selected group),
        // no groups, and no cloud systems (or an error); e.g. no group selected with all three
        // lists empty shows it.
        if (userAssociatedSPGroups.isEmpty()) {
            val noLocalOrCloudSystems =
                mLocalDevicesList.isNullOrEmpty() || !isAlertMessagePresent
            val noSPGroups = mSPGroups.isNullOrEmpty()
            val noCloudSystems = mCloudDevicesList.isNullOrEmpty() || isEmptyList
            if (noLocalOrCloudSystems && noSPGroups) {
                if (noCloudSystems) {
                    userAssociatedSPGroups.add(
                        SystemsBannerProps(
                            context.getStringFromSelectedLocale(
                                R.string.system_list_no_systems_message)
                        )
                    )
                }
            }
        }

        if (isAlertMessagePresent) {
            // Local devices are listed alphabetically by name, ahead of groups and cloud systems.
            userAssociatedSPGroups.addAll(mLocalDevicesList.sortedBy {
                it.name
            })
        }
        userAssociatedSPGroups.addAll(mSPGroups)

        if (cloudDeviceAccessFlag) {
            userAssociatedSPGroups.addAll(mCloudDevicesList)
        }
        devices.value = userAssociatedSPGroups
        // Recomputed from the published list, so when cloud systems were left out this empties
        // mCloudDevicesList until the next group list emission.
        mCloudDevicesList =
            sortSystemPropsList(devices.value?.filterIsInstance<SystemsProps>() as ArrayList<SystemsProps>)
        systemListCount.value = mCloudDevicesList.size
    }

    fun removeFilterOptions(selectedFilterProps: SelectedFilterProps) {
        val mutableList = list
        if (mutableList.contains(selectedFilterProps)) {
            mutableList.remove(selectedFilterProps)
        }
        mFilterPageList.value = mutableList
    }

    companion object {

        @JvmStatic
        fun sortSystemPropsList(systemProps: ArrayList<SystemsProps>): ArrayList<SystemsProps> {
            val sysWithAlarm = systemProps.filter { it.alarm }
            val sysWithoutAlarm = systemProps.filter { !it.alarm }
            val sysOnline = sysWithoutAlarm.filter { it.online }
            val sysOffline = sysWithoutAlarm.filter { !it.online }
            val sysOfflineSorted = sysOffline.sortedBy { it.name }

            return ArrayList<SystemsProps>().apply {
                clear()
                addAll(sysWithAlarm)
                addAll(sysOnline)
                addAll(sysOfflineSorted)
            }
        }
    }

}
