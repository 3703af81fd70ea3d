/*
 * Turns network service-discovery results into a list of device cards, marking each device as
 * already in a group or not and giving it the group id it belongs to. searchService stores the
 * group id and system type and starts discovery on the scanning manager. Each list of found
 * services that the manager publishes then flows through the init callback: duplicates are
 * dropped, each entry is checked against the local device database and, for non-local systems,
 * against the user's devices on the server. Every entry becomes a DeviceProps through
 * parseServiceInfo, and the finished list is published on the main thread through deviceList.
 */
package com.welmevik.devicediscovery.scanning.repository

import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository behind device scanning: it exposes the manager's scan state, a mediator for
 * view-model events, and the resolved device list.
 */
class DeviceScanningRepository(
    private val deviceScanningManager: IDeviceScanningManager,
    private val devicePersistence: IDeviceDatabaseProvider,
    private val networkService: INetworkService,
    private val groupManager: IGroupPrefManager,
) : IDeviceScanningRepository {

    /**
     * Set by searchService and read in the discovery callback, so searchService must run before
     * the manager emits its first service list, or reading it throws.
     */
    private lateinit var groupId: String
    /**
     * Compared with SystemType.LOCAL.value to choose between a database-only check and a server
     * lookup.
     */
    private lateinit var systemType: String

    /**
     * Passed straight through from the manager, with no mapping in this class.
     */
    override val deviceScanningStates: LiveData<DeviceScanningManagerState> =
        deviceScanningManager.deviceScanningState
    /**
     * Carries the servicesList source below; MediatorLiveData only observes its sources while it
     * has active observers, so device lists are only processed while something observes this.
     */
    override val deviceScanningEvent = MediatorLiveData<Event<DeviceScanningViewModelEvent>>()

    /**
     * Replaced as a whole on each scan pass, never updated item by item.
     */
    override val deviceList = MutableLiveData<List<DeviceProps>>()

    init {

        // Runs once for each list the manager publishes, on the main thread as LiveData delivers
        // it.
        deviceScanningEvent.addSource(deviceScanningManager.servicesList) { serviceInfoList ->
            // One entry per advertised serial number
            val uniqueList = serviceInfoList.distinctBy {
                // distinctBy keeps the first service seen for each serial number, so a device
                // advertised twice yields one card.
                getStringFromByteArray(it.attributes["serialNumber"])
            }

            // Filled only from the single coroutine launched below, then handed over whole to
            // deviceList.
            val listToReturn = arrayListOf<DeviceProps>()
            Log.d(
                "testWifiPairing::" +
                        "DeviceScanningRepository::" +
                        "checkDeviceInGroup()::",
                "serviceInfoList:: $uniqueList",
            )
            // Database and network calls run on IO. Each emission starts its own coroutine, so if
            // a new list arrives before a pass ends, both run and the one that finishes last sets
            // deviceList.
            GlobalScope.launch(Dispatchers.IO) {
                for (item in uniqueList) {
                    val serialNumber =
                        getStringFromByteArray(
                            item.attributes["serialNumber"]
                        )
                    // Looks up the stored device by serial number, passing the current time in
                    // milliseconds to the query.
                    val device =
                        devicePersistence.getDeviceDao().getDevice(
                            serialNumber,
                            System.currentTimeMillis(),
                        )
                    // A non-null row, or an empty serial number, takes the else branch further
                    // down.
                    if (device == null && serialNumber.isNotEmpty()) {
                        // On a local system there is no server check: any device not in the
                        // database is shown as not yet in a group.
                        if (systemType == SystemType.LOCAL.value) {
                            listToReturn.add(
                                parseServiceInfo(
                                    item,
                                    isDeviceInGroup = false,
                                    groupId = if (groupId.isEmpty()) {
                                        // With no current group, the serial number stands in as
                                        // the group id, e.g. groupId "" and serial "A1" give "A1".
                                        serialNumber
                                    } else groupId
                                )
                            )
                        } else {
                            // Fetched again for each unknown device in the list, not once per
                            // pass.
                            val result = networkService.fetchAllUserDevicesAsync()
                            when (result) {
                                is NetworkRequestResult.Success -> {
                                    Log.d(
                                        "testWifiPairing::" +
                                                "DeviceScanningRepository::" +
                                                "checkDeviceInGroup()::" +
                                                "fetchAllUserDevicesAsync()::" +
                                                "Success::",
                                        "result.data:: ${result.data}"
                                    )
                                    // Matches on the product serial number; the first server
                                    // device that matches is used.
                                    val userDevice = result.data.firstOrNull {
                                        it.product.serialNumber == serialNumber
                                    }
                                    if (userDevice != null) {
                                        // This local name hides the groupId field, so
                                        // parseServiceInfo gets the group found on the server,
                                        // which is "" if no group lists the device.
                                        val groupId = getGroupIdToNavigateTo(
                                            userDevice.product.serialNumber
                                        )
                                        listToReturn.add(
                                            parseServiceInfo(item, true, groupId)
                                        )
                                    } else {
                                        // The device is not registered to the user, so it is
                                        // offered for pairing into the current group.
                                        listToReturn.add(
                                            parseServiceInfo(
                                                item,
                                                isDeviceInGroup = false,
                                                groupId = groupId
                                            )
                                        )
                                    }
                                }
                                is NetworkRequestResult.Error -> {
                                    Log.d(
                                        "testWifiPairing::" +
                                                "DeviceScanningRepository::" +
                                                "checkDeviceInGroup()::" +
                                                "fetchAllUserDevicesAsync()::" +
                                                "Error::",
                                        "result.errorCode:: ${result.errorCode}"
                                    )
                                    Log.d(
                                        "testWifiPairing::" +
                                                "DeviceScanningRepository::" +
                                                "checkDeviceInGroup()::" +
                                                "fetchAllUserDevicesAsync()::" +
                                                "Error::",
                                        "result.errorMessage:: ${result.errorMessage}"
                                    )
                                    // On a server error the device is treated as unregistered and
                                    // given the current group id, the same as the not-found case.
                                    listToReturn.add(
                                        parseServiceInfo(
                                            item,
                                            isDeviceInGroup = false,
                                            groupId = groupId
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    } else {
                        // A stored row with an empty group id is deleted, so the device is shown
                        // as free to join the current group.
                        if (device!!.groupId == "") {
                            devicePersistence.getDeviceDao().deleteDevice(device.serialNumber)
                            listToReturn.add(
                                parseServiceInfo(
                                    item,
                                    isDeviceInGroup = false,
                                    groupId = groupId
                                )
                            )
                        } else {
                            // Known and grouped: the stored group id is kept rather than the
                            // current one.
                            listToReturn.add(
                                parseServiceInfo(
                                    item,
                                    isDeviceInGroup = true,
                                    groupId = device.groupId
                                )
                            )
                        }
                    }
                }

                // LiveData.value may only be set on the main thread, so the finished list is
                // handed back there.
                withContext(Dispatchers.Main) {
                    deviceList.value = listToReturn
                }
            }
        }
    }

    /**
     * Asks the server for the device list of each group id the user has and returns the group that
     * contains the serial number. Every group is checked with no early exit, so the last match
     * wins: if groups "G1" and "G2" both list the device, the result is "G2". It returns "" when
     * the group list is null or empty, when no group matches, or when every request fails.
     */
    private suspend fun getGroupIdToNavigateTo(serialNumber: String): String {
        // A null group list is treated as empty, so no requests are made.
        val userGroupIdList = groupManager.groupIdList.value.orEmpty()
        var groupId = ""
        for (item in userGroupIdList) {
            Log.d(
                "testWifiPairing::" +
                        "DeviceScanningRepository::" +
                        "getGroupIdToNavigateTo()::",
                "group id:: $item"
            )
            val deviceListResult = networkService.fetchDeviceList(item)
            // Error results are only logged, and the loop goes on to the next group.
            when (deviceListResult) {
                is NetworkRequestResult.Success -> {
                    Log.d(
                        "testWifiPairing::" +
                                "DeviceScanningRepository::" +
                                "getGroupIdToNavigateTo()::" +
                                "Success::",
                        "result.data:: ${deviceListResult.data}"
                    )
                    val currentDevice = deviceListResult.data.firstOrNull {
                        it.serialNumber == serialNumber
                    }
                    if (currentDevice != null) {
                        groupId = item
                    }
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::" +
                                "DeviceScanningRepository::" +
                                "getGroupIdToNavigateTo()::" +
                                "Error::",
                        "result.errorCode:: ${deviceListResult.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::" +
                                "DeviceScanningRepository::" +
                                "getGroupIdToNavigateTo()::" +
                                "Error::",
                        "result.errorMessage:: ${deviceListResult.errorMessage}"
                    )
                }
                else -> {}
            }
        }
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "getGroupIdToNavigateTo()::",
            "group id:: $groupId"
        )

        return groupId
    }

    /**
     * Builds a DeviceProps from one discovered service and the group status worked out by the
     * caller.
     */
    private fun parseServiceInfo(
        item: NsdServiceInfo,
        isDeviceInGroup: Boolean,
        groupId: String
    ): DeviceProps {
        val endPoint = "https://${item.host.hostAddress}:${item.port}"
        val type = getStringFromByteArray(item.attributes["deviceType"])
        // The advertised deviceType text is compared against each known DeviceType value, and any
        // other text maps to UNKNOWN.
        val deviceType = when (type) {
            DeviceType.NIBE_N.value -> DeviceType.NIBE_N
            DeviceType.SAK.value -> DeviceType.SAK
            DeviceType.ENERTECH.value -> DeviceType.ENERTECH
            DeviceType.NIBE_CMO.value -> DeviceType.NIBE_CMO
            DeviceType.HOIAX.value -> DeviceType.HOIAX
            DeviceType.CONTURA.value -> DeviceType.CONTURA
            else -> {
                DeviceType.UNKNOWN
            }
        }
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "parseServiceInfo()::",
            "item:: $item"
        )
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "parseServiceInfo()::",
            "isDeviceInGroup:: $isDeviceInGroup"
        )
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "parseServiceInfo()::",
            "groupId:: $groupId"
        )
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "parseServiceInfo()::",
            "deviceType:: $deviceType"
        )
        // Trailing fields are passed by position, so their order must match the DeviceProps
        // constructor.
        return DeviceProps(
            id = getStringFromByteArray(item.attributes["serialNumber"]),
            name = getStringFromByteArray(item.attributes["name"]),
            manufacturer = getStringFromByteArray(item.attributes["vendor"]),
            url = endPoint,
            isPresentInGroup = isDeviceInGroup,
            groupId = groupId,
            deviceType = deviceType,
            "",
            "",
            null,
            null,
            null
        )
    }

    /**
     * Entry point for a scan: stores the context that the discovery callback reads, then starts
     * discovery.
     */
    override fun searchService(groupId: String, systemType: String) {
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "searchService()::",
            "groupId:: $groupId"
        )
        Log.d(
            "testWifiPairing::" +
                    "DeviceScanningRepository::" +
                    "searchService()::",
            "systemType:: $systemType"
        )

        // Both fields must be assigned before discoverService, because results are handled using
        // these values.
        this.groupId = groupId
        this.systemType = systemType

        deviceScanningManager.discoverService()
    }
}
