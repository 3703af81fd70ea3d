/*
 * Finds a device on the local network and pairs it with the cloud, reporting each step by posting
 * a DevicePairingState to devicePairingState. Scan results arrive through the scanning manager's
 * state, which init routes to verifyScanning or parseServiceInfo. createDeviceProps turns a chosen
 * service into DeviceProps, and handlePairing goes on either through pairDevice, beginPairing,
 * pingPairingStatusAsync and handlePairingStatus, or by polling fetchDeviceToVerify. Token and
 * connection-string steps follow as chained suspend calls that retry by delaying and calling
 * themselves. Mode flags, deviceEntity, the pairing token and counters are shared mutable state,
 * so set the mode before results arrive and deviceEntity before any token step.
 */
package com.welmevik.devicediscovery.pairing.repository

import address.selectcountry.utils.ICountryUtil
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.props.AddressProps
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.manager.scanning.deviceTypeHoiax
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.CloudEnvironment
import com.welmevik.network.model.common.ConnectionState
import com.welmevik.network.model.common.pairing.PairingState
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.response.local.DeviceResponse
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import java.net.HttpURLConnection
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository used for discovering and pairing devices.
 *
 * @property localService provides access to local APIs.
 * @property networkService provides access to network APIs.
 * @property phoneManager provides access phone info.
 * @property deviceScanningManager provides access to device scanning
 * @property userManager provides access to user information.
 * @property devicePersistence provides access to database.
 * @property countryUtil provides access to country building util.
 * @property deviceWifiManager provides access to cellular fallback wifi option
 * @property connectivityService provides access to network availability
 * @property coroutineScope provides scope where coroutines should run.
 * @property featureFlagsManager provides feature control flags
 *
 */
class DevicePairingRepository(
    val localService: ILocalService,
    val networkService: INetworkService,
    val phoneManager: IPhoneManager,
    val deviceScanningManager: IDeviceScanningManager,
    val userManager: IUserManager,
    val devicePersistence: IDeviceDatabaseProvider,
    val countryUtil: ICountryUtil,
    val deviceWifiManager: IDeviceWifiManager,
    val connectivityService: IConnectionService,
    val coroutineScope: ICustomCoroutineScope,
    val featureFlagsManager: IFeatureFlagsManager
) : IDevicePairingRepository {
    /**
     * Per-instance value sent with every beginPairing call and compared with the state echoed in
     * the response. It is 19 characters, each drawn with a SecureRandom-backed Kotlin Random from
     * the characters of the literal below, so it holds only digits and hyphens. It is fixed for
     * the life of the repository.
     */
    private val state: String =
        SecureRandom().asKotlinRandom().let { random ->
            (1..19).map { "1234-5678-9012-3456".random(random) }.joinToString("")
        }
    /**
     * Set to true by fetchLocalIp. Scan handling then looks only for mDeviceSerialNumber,
     * createDeviceProps keeps the existing localService.url, and handlePairingStatus posts
     * WifiReconfiguration instead of running the token steps.
     */
    internal var mIsReconfiguration = false
    /**
     * Serial number that reconfiguration and mDNS-fallback scans must match. parseServiceInfo
     * compares it with the decoded "serialNumber" TXT attribute of each service. It stays empty
     * until fetchLocalIp stores one.
     */
    private var mDeviceSerialNumber: String = ""
    /**
     * Follows the same path as mIsReconfiguration in the scan and pairing branches. When five
     * retries are used up, verifyScanning posts NoDeviceOnLocalIP instead of NoDevices.
     */
    internal var mIsMDNSFallback = false
    /**
     * Pairing token from the last successful beginPairing whose echoed state matched.
     * beginCellularPolling and fetchConnectionStringAsync read it later, so it is empty until that
     * first pairing succeeds.
     */
    private var tokenWhileCellularPairing = ""
    /**
     * Record of the paired device, created and inserted by handlePairingStatus on
     * PairingState.SUCCESS. fetchConnectionStringAsync, requestOfflineTokenAsync,
     * fetchOfflineTokenAsync and fetchDeviceToVerify dereference it with !!, so it must be
     * non-null before any of them runs. The scan FINISH handler also matches services against its
     * serialNumber.
     */
    internal var deviceEntity: DeviceEntity? = null
    /**
     * Set by scanDevices. When true, the first discovered service is paired directly, without any
     * persistence lookup.
     */
    private var mIsDirectPairing: Boolean = false
    /**
     * Allows the connection-string fetch to start only once. It is set to true only after
     * fetchConnectionStringAsync returns, and a later CONNECTED response in handlePairingStatus
     * then posts Error.
     */
    private var mIsTokenFetched = false
    /**
     * Number of rescans already done in this scanning session. verifyScanning increments it and
     * resets it to 0 when it gives up.
     */
    private var mScanningCount = 0
    /**
     * pairingStart is set in handlePairing and pairingEnd on each unconnected poll in
     * fetchDeviceToVerify. A gap above 10000 ms posts PairingSlow.
     */
    private var pairingStart: Long = 0
    private var pairingEnd: Long = 0
    /**
     * scanningStart is set only by scanDevices, not on retries. The slow check in verifyScanning
     * therefore measures from the first scan of the session.
     */
    private var scanningStart: Long = 0
    private var scanningEnd: Long = 0

    /**
     * Request and device saved when the device reports a cloud environment different from the
     * app's. continuePairing replays them into beginPairing.
     */
    private var pairingRequestPendingDifferentEnvironment: PairDeviceRequest? = null
    private var devicePropsPendingDifferentEnvironment: DeviceProps? = null

    /**
     * Counts cellular polls without a connection. Reaching 80 triggers the offline-token request
     * or the long-polling state. With a 3000 ms delay per poll, that is at least 240 s of waiting.
     * A CONNECTED poll resets it to 0.
     */
    private var longPairingCounter = 0

    /**
     * Keeps track of current device pairing state. Allows observers to view current state.
     */
    override val devicePairingState = MediatorLiveData<DevicePairingState>()

    /**
     * Keeps track of the device being paired. Allows observers to view it.
     */
    override val device = MutableLiveData<DeviceProps>()

    /**
     * Registers the scanning manager's state as a source of devicePairingState. Because it is a
     * MediatorLiveData, the callback below runs only while devicePairingState has an active
     * observer.
     */
    init {
        with(deviceScanningManager) {
            val deviceScanningManagerState = this.deviceScanningState
            // The lambda parameter state shadows the pairing state field inside this block.
            devicePairingState.addSource(deviceScanningManagerState) { state ->
                Log.d("testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::","DeviceScanningManagerState:: $state")
                Log.d("testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::","mIsDirectPairing:: $mIsDirectPairing")
                Log.d("testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::","mIsReconfiguration:: $mIsReconfiguration")
                when (state) {
                    // An empty scan counts as one failed attempt and may start another scan.
                    DeviceScanningManagerState.NO_DEVICES -> verifyScanning()
                    DeviceScanningManagerState.FINISH -> {
                        Log.d("testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::","deviceScanningManager.servicesList:: ${deviceScanningManager.servicesList.value!!}")
                        // In direct, reconfiguration and fallback modes the whole list goes to
                        // parseServiceInfo, which does its own selection. servicesList.value must
                        // be non-null whenever FINISH is emitted.
                        if(mIsDirectPairing || mIsReconfiguration || mIsMDNSFallback) {
                            parseServiceInfo(deviceScanningManager.servicesList.value!!)
                        } else {
                            // Otherwise the scan counts as usable only if some service's decoded
                            // serial equals the stored deviceEntity serial. If none matches, the
                            // scan is treated like an empty one and retried.
                            val serviceInfo = deviceScanningManager.servicesList.value?.firstOrNull {
                                getStringFromByteArray(it.attributes["serialNumber"]) == deviceEntity?.serialNumber
                            }
                            Log.d("testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::","serviceInfo:: $serviceInfo")
                            serviceInfo?.let {
                                // The matched entry only gates this call. parseServiceInfo still
                                // receives the full list and applies its default branch to it.
                                parseServiceInfo(deviceScanningManager.servicesList.value!!)
                            } ?: run {
                                verifyScanning()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Called when a scan finished without a usable device. Starts another scan, or stops
     * discovering and reports that no devices were found once the attempts are used up.
     */
    private fun verifyScanning() {
        Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","mScanningCount:: $mScanningCount")
        Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","mIsDirectPairing:: $mIsDirectPairing")
        // Giving up happens at a count of 5. Starting from 0, a first scan plus five rescans fail
        // before the sixth failure stops discovery: counts 0 through 4 each rescan and increment,
        // and count 5 stops.
        if (mScanningCount >= 5) {
            // The counter is reset here so that the next scanning session gets its full five
            // retries again.
            mScanningCount = 0
            deviceScanningManager.stopDiscovering()
            devicePairingState.postValue(
                if (mIsMDNSFallback) DevicePairingState.NoDeviceOnLocalIP else DevicePairingState.NoDevices
            )
        } else {
            // The duration since scanningStart is recomputed on every retry. Once it exceeds 10000
            // ms, PairingSlow is posted on each later retry while scanning continues.
            scanningEnd = System.currentTimeMillis()
            Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","scanningStart (time in milliseconds):: $scanningStart")
            Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","scanningEnd (time in milliseconds):: $scanningEnd")
            Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","duration (time in milliseconds):: ${scanningEnd-scanningStart}")
            if ((scanningEnd-scanningStart) > 10000) {
                Log.d("testWifiPairing::DevicePairingRepository::verifyScanning()::","verify scanning is slow ")
                devicePairingState.postValue(DevicePairingState.PairingSlow)
            }
            // The rescan is launched asynchronously, so mScanningCount is already incremented by
            // the time its result comes back through the init source.
            scanDevicesAsync()
            mScanningCount++
        }
    }

    /**
     * Parses list of services found.
     *
     * @param serviceInfoList List of discovered devices.
     */
    private fun parseServiceInfo(serviceInfoList: List<NsdServiceInfo>) {
        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","NsdServiceInfolist:: $serviceInfoList")
        // Reconfiguration and fallback pair only the service whose serial equals
        // mDeviceSerialNumber. If none matches, nothing is created and no state is posted for this
        // scan.
        if (mIsReconfiguration || mIsMDNSFallback) {
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","mIsReconfiguration:: $mIsReconfiguration")
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","mDeviceSerialNumber:: $mDeviceSerialNumber")

            val item = serviceInfoList.firstOrNull { serviceInfo ->
                getStringFromByteArray(serviceInfo.attributes["serialNumber"]) == mDeviceSerialNumber
            }
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","item:: $item")

            // createDeviceProps runs on the calling thread here. It sets device.value
            // synchronously, so this path depends on being called on the main thread.
            item?.let {
                createDeviceProps(it)
            }
        } else if(mIsDirectPairing) {
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","mIsDirectPairing:: $mIsDirectPairing")
            // Direct pairing trusts the first discovered service. first() throws
            // NoSuchElementException on an empty list, so this path needs at least one service.
            val serialNumber = serviceInfoList.first().let {
                getStringFromByteArray(it.attributes["serialNumber"])
            }
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","serialNumber:: $serialNumber")
            // A service whose serial decodes to an empty string is skipped, and no state is
            // posted.
            if (serialNumber.isNotEmpty()) {
                createDeviceProps(serviceInfoList.first())
            }
        } else {
            // Default path: launched in the IO scope, then moved to Dispatchers.Default for
            // mapping and database lookups.
            coroutineScope.IOScope.launch {
                withContext(Dispatchers.Default) {
                    Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","serviceInfoList:: $serviceInfoList")
                    // Each service becomes a pair of its decoded serial and a DeviceSearchResult.
                    // The result always has scheme "https", the service port, and the resolved
                    // host address.
                    val deviceList = serviceInfoList.map { serviceInfo ->
                        Pair(
                            getStringFromByteArray(serviceInfo.attributes["serialNumber"]),
                            DeviceSearchResult(
                                scheme = "https",
                                port = serviceInfo.port,
                                deviceType = getStringFromByteArray(serviceInfo.attributes["deviceType"]),
                                name = getStringFromByteArray(serviceInfo.attributes["name"]),
                                serialNumber = getStringFromByteArray(serviceInfo.attributes["serialNumber"]),
                                status = getStringFromByteArray(serviceInfo.attributes["status"]),
                                vendor = getStringFromByteArray(serviceInfo.attributes["vendor"]),
                                firmwareId = getStringFromByteArray(serviceInfo.attributes["firmwareId"]),
                                host = serviceInfo.host.hostAddress
                            )
                        )
                    }

                    Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","DeviceSearchResult:: $deviceList")

                    // An empty list posts nothing, leaving the current pairing state unchanged.
                    if (deviceList.isNotEmpty()) {
                        val deviceResultList = ArrayList<DeviceSearchResult>()
                        deviceList.forEach {
                            deviceResultList.add(it.second)
                        }
                        // Looks up all discovered serials at once. A null result, or
                        // scanForMyDevices being exactly false, leads to the first branch below.
                        val findFirstDevice = devicePersistence.getDeviceDao().findFirstDevice(deviceList.map { it.first })
                        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","findFirstDevice:: $findFirstDevice")

                        // The comparison is with false, so a null scanForMyDevices value does not
                        // force the first branch.
                        if(deviceScanningManager.scanForMyDevices.value == false || findFirstDevice == null) {
                            withContext(Dispatchers.Main) {
                                // Only the first discovered device is offered. For example, three
                                // services found give a one-item list.
                                val mutableList = listOf(deviceResultList.first())
                                val connectInfo = WelmevikConnectInfo(
                                    isCellularPollingEnabled = false,
                                )
                                devicePairingState.postValue(
                                    DevicePairingState.MyDevicesDiscovered(
                                        items = mutableList,
                                        connectInfo = connectInfo
                                    )
                                )
                            }
                        } else {
                            // Serials that the database recognises are collected here. The size of
                            // this list decides below whether several devices are offered.
                            val myDevices = arrayListOf<String>()
                            // With several services, the chosen pair is the first discovered one
                            // whose serial is among the returned keys, or the first discovered one
                            // if none is. With a single service, that service is always chosen,
                            // and the lookup only fills myDevices.
                            var device = if (deviceList.size > 1) {
                                val keys = devicePersistence.getDeviceDao().findListOfDevices(
                                    deviceList.map { it.first }
                                )
                                Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","findListOfDevices:: $keys")
                                // If findListOfDevices returns null, device stays null and the run
                                // block at the end posts NoDevices.
                                keys?.let {
                                    myDevices.addAll(it)
                                    deviceList.filter { (serialNumber, _) ->
                                        serialNumber in it
                                    }.firstOrNull { (serialNumber, _) ->
                                        serialNumber in it
                                    } ?: run {
                                        deviceList.first()
                                    }
                                }
                            } else {
                                // Checks whether the single discovered serial is stored, so that
                                // myDevices reflects it.
                                devicePersistence.getDeviceDao().findFirstDevice(
                                    listOf(deviceList.first().first)
                                )?.let {
                                    myDevices.add(it)
                                }
                                deviceList.first()
                            }

                            device?.let {
                                // With more than one known serial, every discovered result whose
                                // serial is known is offered, in discovery order. For example,
                                // found A, B, C with keys {A, C} gives [A, C], while keys {B}
                                // gives only [B] from the single-device path.
                                val mutableList = if (myDevices.size > 1) {
                                    mutableListOf<DeviceSearchResult>().apply {
                                        deviceList.filter { (serialNumber, _) ->
                                            serialNumber in myDevices
                                        }.forEach { (_, deviceSearchResult) ->
                                            add(deviceSearchResult)
                                        }
                                    }
                                } else listOf(it.second)
                                Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::","${myDevices.size} devices found")
                                val connectInfo = WelmevikConnectInfo(
                                    isCellularPollingEnabled = false
                                )
                                withContext(Dispatchers.Main) {
                                    devicePairingState.postValue(
                                        DevicePairingState.MyDevicesDiscovered(mutableList, connectInfo)
                                    )
                                }
                            } ?:run {
                                // Reached only when several services were found and
                                // findListOfDevices returned null.
                                devicePairingState.postValue(DevicePairingState.NoDevices)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after user has selected device from found list of devices. Service info is
     * parsed to create DeviceProps and start pairing.
     *
     * @param serviceInfo Device information
     */
    internal fun createDeviceProps(serviceInfo: NsdServiceInfo) {
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","item:: $serviceInfo")
        // The device address is taken from the resolved NsdServiceInfo host. It is used for the
        // URL unless reconfiguring.
        val ip: String = serviceInfo.host.hostAddress
        val port: String = serviceInfo.port.toString()
        val deviceUrl =
            if (mIsReconfiguration) localService.url else "https://$ip:$port"
        val deviceType = getStringFromByteArray(serviceInfo.attributes["deviceType"])
        val deviceTypesList = DeviceType.entries
        // deviceType strings found in deviceTypeHoiax map to DeviceType.HOIAX. Any other string is
        // matched case-insensitively against each DeviceType value, and a string with no match
        // becomes DeviceType.UNKNOWN.
        val filteredDeviceType = when{
            deviceType in deviceTypeHoiax -> DeviceType.HOIAX
            else -> deviceTypesList.firstOrNull { it.value.equals(deviceType, ignoreCase = true) } ?: DeviceType.UNKNOWN
        }
        val serialNumber = getStringFromByteArray(serviceInfo.attributes["serialNumber"])
        val name = getStringFromByteArray(serviceInfo.attributes["name"])
        val vendor = getStringFromByteArray(serviceInfo.attributes["vendor"])
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","url:: $deviceUrl")
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","deviceType:: $filteredDeviceType")
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","serialNumber:: $serialNumber")
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","name:: $name")
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","vendor:: $vendor")

        val deviceProps = DeviceProps(
            serialNumber,
            name,
            vendor,
            deviceUrl,
            false,
            "",
            filteredDeviceType,
            "",
            "",
            null,
            null,
            null
        )
        // LiveData.setValue must run on the main thread. handlePairing reads device.value
        // immediately afterwards and relies on this value being already in place.
        device.value = deviceProps
        Log.d("testWifiPairing::DevicePairingRepository::createDeviceProps()::","DeviceProps:: $deviceProps")
        handlePairing()
    }

    /**
     * Called after user has selected device from found list of devices and device is set LiveData.
     * Service info is parsed to create DeviceProps and start pairing.
     */
    private fun handlePairing() {
        // device.value was set by createDeviceProps just before this call, so the !! holds on that
        // path.
        val deviceProps = device.value!!
        Log.d("testWifiPairing::DevicePairingRepository::handlePairing()::","DeviceProps:: $deviceProps")
        Log.d("testWifiPairing::DevicePairingRepository::handlePairing()::","mIsDirectPairing:: $mIsDirectPairing")
        Log.d("testWifiPairing::DevicePairingRepository::handlePairing()::","mIsReconfiguration:: $mIsReconfiguration")
        // These modes pair directly, without cellular polling. The default path assumes an
        // existing pairing and only polls until the device reports a cloud connection.
        if (mIsDirectPairing || mIsReconfiguration || mIsMDNSFallback) {
            pairDevice(deviceProps, false)
        } else {
            pairingStart = System.currentTimeMillis()
            Log.d("testWifiPairing::DevicePairingRepository::handlePairing()::","pairingStart (time in milliseconds):: $pairingStart")
            // All later localService calls on this path go to the selected device's URL.
            localService.url = deviceProps.url

            Log.d("testWifiPairing::DevicePairingRepository::verifyPairing()::","DeviceProps:: $deviceProps")
            Log.d("testWifiPairing::DevicePairingRepository::verifyPairing()::","localService.url:: ${localService.url}")
            coroutineScope.IOScope.launch {
                // Polling starts with count 0. fetchDeviceToVerify uses deviceEntity's pairing
                // token, so deviceEntity must already be set here.
                fetchDeviceToVerify(0, deviceProps.id)
            }
        }
    }

    /**
     * Called to start pairing to cloud.
     *
     * @param device            Selected device.
     * @param isCellularPolling Whether the device is reached over cellular polling.
     */
    override fun pairDevice(device: DeviceProps, isCellularPolling: Boolean) {
        // The URL must be set before the coroutine starts, because fetchDevice and beginPairing
        // below target it.
        localService.url = device.url
        Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","device:: $device")
        Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","localService.url:: ${localService.url}")
        // Pairing is posted before any network work, and again on each 503 retry.
        devicePairingState.postValue(DevicePairingState.Pairing)
        coroutineScope.defaultScope.launch {
            // The pairing request identifies this phone by its unique id and display name.
            val pairDeviceRequest = PairDeviceRequest(phoneManager.fetchUniquePhoneId(), phoneManager.getPhoneName())
            Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","PairDeviceRequest:: $pairDeviceRequest")
            Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","state:: $state")
            Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","isCellularPolling:: $isCellularPolling")
            // For cellular polling, CellularConnectionPolling is posted first, and
            // beginCellularPolling later polls only while that is the current value. The two 10000
            // ms waits around reconnect add 20 s before the first device request.
            if (isCellularPolling) {
                devicePairingState.postValue(DevicePairingState.CellularConnectionPolling)
                delay(10000)
                deviceWifiManager.reconnect()
                delay(10000)
            }

            // The device is fetched with an empty token to read its reported cloud environment
            // before pairing begins.
            when (val result = localService.fetchDevice("", device.id)) {
                is NetworkRequestResult.Success -> {
                    // The environment check runs only in the non-pro app. An UNDEFINED or null
                    // environment skips the check and pairing proceeds.
                    if (userManager.isProApp().not()) {
                        when (val cloudEnvironment = result.data.cloudEnvironment) {
                            CloudEnvironment.UNDEFINED ->
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
                                    "Cloud Environment is undefined"
                                )

                            null ->
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::checkDeviceEnvironmentMatchesApp()::",
                                    "Cloud Environment is null "
                                )

                            else -> {
                                // Reads the app's selected environment from the local feature
                                // flags, falling back to the PRODUCTION index when no Environment
                                // flag is stored. The index is then used directly into
                                // EnvironmentType.entries.
                                val properties =
                                    featureFlagsManager.featureFlagState.value as Map<*, *>
                                val environmentObject =
                                    properties[LocalFeatureName.Environment.getFeatureName()] as FeatureData.LocalFeature.Environment?

                                val environmentIndex =
                                    environmentObject?.selectedValue ?: EnvironmentType.PRODUCTION.index
                                val environmentType = EnvironmentType.entries[environmentIndex].environmentName

                                // A mismatch stops pairing here, keeping the request and device so
                                // that continuePairing can resume from beginPairing once the user
                                // agrees.
                                if (environmentType != cloudEnvironment.value) {
                                    Log.d(
                                        "testWifiPairing::checkDeviceEnvironmentMatchesApp()::",
                                        "Cloud Environment is $cloudEnvironment, but application environment is: $environmentType "
                                    )
                                    devicePairingState.postValue(
                                        DevicePairingState.DeviceDifferentEnvironment
                                    )
                                    // save state for later
                                    pairingRequestPendingDifferentEnvironment = pairDeviceRequest
                                    devicePropsPendingDifferentEnvironment = device

                                    return@launch
                                }
                            }
                        }
                    }

                    // Reached when the environment matched or was not checked.
                    beginPairing(
                        device = device,
                        pairDeviceRequest = pairDeviceRequest,
                        isCellularPollingEnabled = isCellularPolling
                    )
                }

                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::pairDevice()::",
                        "Error::errorMessage:: ${result.errorMessage}"
                    )
                    val errorCode = result.errorCode
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::pairDevice()::",
                        "Error::errorCode:: $errorCode"
                    )
                    // A 503 (HTTP_UNAVAILABLE) waits 3000 ms and re-enters pairDevice. That
                    // re-posts Pairing, launches a new coroutine and, for cellular, repeats both
                    // 10 s waits. The shown code keeps no count of these attempts. Any other error
                    // code posts Error.
                    when (errorCode) {
                        // The device is busy (503): retry pairing after a short delay
                        HttpURLConnection.HTTP_UNAVAILABLE -> {
                            Log.d(
                                "testWifiPairing::DevicePairingRepository::pairDevice()::",
                                "Retrying pairing due to HTTP_UNAVAILABLE error."
                            )
                            delay(3000)
                            pairDevice(device, isCellularPolling)
                        }

                        else -> devicePairingState.postValue(DevicePairingState.Error)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Without cellular polling, this asks the device to begin pairing with the shared state value.
     * With cellular polling, it skips that request and polls using the token kept from an earlier
     * successful beginPairing.
     */
    private suspend fun beginPairing(
        device: DeviceProps,
        pairDeviceRequest: PairDeviceRequest,
        isCellularPollingEnabled: Boolean
    ) {
        if (!isCellularPollingEnabled) {
            when (val pairingResult = localService.beginPairing(device.id, state, pairDeviceRequest)) {
                is NetworkRequestResult.Success -> {
                    Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","Success::pairingResult.data:: ${pairingResult.data}")
                    // The response is accepted only if it echoes this repository's state. A
                    // different echo leaves the state at Pairing with nothing further posted.
                    if (state == pairingResult.data.state) {
                        // The token is kept for later cellular polling and the connection-string
                        // fetch, before the button-press wait begins.
                        tokenWhileCellularPairing = pairingResult.data.token
                        devicePairingState.postValue(DevicePairingState.WaitingButtonPress)
                        pingPairingStatusAsync(pairingResult.data.token, device.id)
                    }
                }
                is NetworkRequestResult.Error -> {
                    Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","Error::errorCode:: ${pairingResult.errorCode}")
                    Log.d("testWifiPairing::DevicePairingRepository::pairDevice()::","Error::errorMessage:: ${pairingResult.errorMessage}")
                    devicePairingState.postValue(DevicePairingState.Error)
                }
                else -> {}
            }
        } else {
            beginCellularPolling(tokenWhileCellularPairing, device.id)
        }
    }

    /**
     * Polls the device while the current state is still CellularConnectionPolling. Once any other
     * state has been applied, the next call returns without a request, which ends the loop.
     */
    private suspend fun beginCellularPolling(
        pairingToken: String,
        deviceId: String
    ) {
        Log.d("testWifiPairing::DevicePairingRepository::beginCellularPolling()::","token: <redacted>")

        if (devicePairingState.value == DevicePairingState.CellularConnectionPolling) {
            when (val result = localService.fetchDevice(pairingToken, deviceId)) {
                is NetworkRequestResult.Success -> {
                    Log.d("testWifiPairing::DevicePairingRepository::pingCellularPairingStatusAsync()::","Success::result.data:: ${result.data}")
                    if (result.data.cloudState == ConnectionState.CONNECTED) {
                        Log.d("testWifiPairing::DevicePairingRepository::pingCellularPairingStatusAsync()::","Success::result.data:: ConnectionState = Connected")
                        longPairingCounter = 0
                        // An empty offline token means the device must first be exchanged for a
                        // connection string. A null device.value compares unequal to "" and goes
                        // to offline-token validation instead.
                        if (device.value?.offlineToken == "") {
                            Log.d("testWifiPairing::DevicePairingRepository::handleDeviceConnectedCellular()::","Success::result.data:: Offline Token is empty.")
                            fetchConnectionStringAsync(true)
                        } else {
                            Log.d("testWifiPairing::DevicePairingRepository::handleDeviceConnectedCellular()::","Success::result.data:: Offline Token is not empty.")
                            deviceWifiManager.disconnectNetwork()
                            validateOfflineToken(true)
                        }
                    } else {
                        Log.d("testWifiPairing::DevicePairingRepository::pingCellularPairingStatusAsync()::","Success::result.data:: ConnectionState = Not Connected, will poll again")

                        // The pre-increment means the 80th unconnected poll triggers: 79 becomes
                        // 80, the counter resets to 0, and the offline-token request runs. Polling
                        // then resumes after 3000 ms, subject to the state check at the top.
                        if (++longPairingCounter == 80) {
                            longPairingCounter = 0
                            devicePairingState.postValue(DevicePairingState.VerifyingOfflineToken)
                            requestOfflineTokenAsync(true,true)
                        }

                        // Each unconnected poll waits 3000 ms before recursing with the same token
                        // and device id.
                        delay(3000)
                        beginCellularPolling(
                            pairingToken = pairingToken,
                            deviceId = deviceId
                        )
                    }
                }
                is NetworkRequestResult.Error -> {
                    Log.d("testWifiPairing::DevicePairingRepository::pingCellularPairingStatusAsync()::","Error::errorCode:: ${result.errorCode}")
                    Log.d("testWifiPairing::DevicePairingRepository::pingCellularPairingStatusAsync()::","Error::errorMessage:: ${result.errorMessage}")

                    // Polling ends with CellularConnectionErrorPolling when the counter is exactly
                    // 80 or when there is an error code other than 503. A null code or a 503
                    // retries. For example, if a retry has just raised the counter to 80, the next
                    // error ends polling.
                    if (longPairingCounter == 80 || (result.errorCode != null && result.errorCode != HttpURLConnection.HTTP_UNAVAILABLE)) {
                        devicePairingState.postValue(DevicePairingState.CellularConnectionErrorPolling)
                    } else {
                        retryCellularPairingPolling(pairingToken, deviceId)
                    }
                }
                else -> retryCellularPairingPolling(pairingToken, deviceId)
            }
        }
    }

    /**
     * Resumes a pairing halted for an environment mismatch, starting from beginPairing without
     * cellular polling. If nothing was saved, nothing happens.
     */
    override fun continuePairing() {
        coroutineScope.IOScope.launch {
            // The fields are copied to locals so that the null checks smart-cast for the
            // beginPairing call.
            val devicePropsPendingDifferentEnvironment = devicePropsPendingDifferentEnvironment
            val pairingRequestPendingDifferentEnvironment = pairingRequestPendingDifferentEnvironment
            if (devicePropsPendingDifferentEnvironment != null && pairingRequestPendingDifferentEnvironment != null) {
                beginPairing(
                    device = devicePropsPendingDifferentEnvironment,
                    pairDeviceRequest = pairingRequestPendingDifferentEnvironment,
                    isCellularPollingEnabled = false
                )
            }
        }
    }

    /**
     * Called to check if the device has been paired to cloud
     *
     * @param pairingToken Pairing token received from begin pairing.
     * @param deviceId     Id of paired device.
     */
    private suspend fun pingPairingStatusAsync(pairingToken: String, deviceId: String) {
        Log.d("testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::","token:: <redacted>")
        Log.d("testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::","deviceId:: $deviceId")
        // A success hands the response to handlePairingStatus, which may loop back here every 2000
        // ms while pairing is PENDING.
        when (val result = localService.fetchDevice(pairingToken, deviceId)) {
            is NetworkRequestResult.Success -> {
                Log.d("testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::","Success::result.data:: ${result.data}")
                handlePairingStatus(
                    result.data,
                    pairingToken,
                    deviceId
                )
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::","Error::errorMessage:: ${result.errorMessage}")
                // On any error, polling repeats after 3000 ms with the same token. The shown code
                // puts no limit on these retries.
                delay(3000)
                pingPairingStatusAsync(pairingToken,deviceId)
            }
            else -> {}
        }
    }

    /**
     * Evaluates pairing status and determines what actions to take.
     *
     * @param deviceResponse DeviceResponse
     * @param pairingToken   Pairing token received from begin pairing.
     * @param deviceId       Id of paired device.
     */
    private suspend fun handlePairingStatus(deviceResponse: DeviceResponse, pairingToken: String, deviceId: String) {
        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","DeviceResponse:: $deviceResponse")
        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","token:: <redacted>")
        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","deviceId:: $deviceId")

        // Only SUCCESS proceeds. Within it the branch order sets priority: pro app, then
        // reconfiguration or fallback, then cloud CONNECTED, then wifiNetworks, then offlineToken,
        // and otherwise the access point. For example, features with both wifiNetworks and
        // offlineToken true take only the wifiNetworks branch.
        when (deviceResponse.pairingState) {
            PairingState.SUCCESS -> {
                // The entity keeps the pairing token and the current device URL, with an empty
                // connectionToken. validateConnectionStringAsync later fills the connectionToken
                // and inserts the entity again.
                deviceEntity = DeviceEntity(
                    serialNumber = deviceResponse.product.serialNumber,
                    manufacturer = deviceResponse.product.manufacturer,
                    name = deviceResponse.product.name,
                    type = deviceResponse.product.type,
                    pairingToken = pairingToken,
                    url = localService.url,
                    timeStamp = System.currentTimeMillis(),
                    firmwareId = deviceResponse.product.firmwareId,
                    connectionToken = ""
                )
                // The database insert runs directly on the coroutine's thread, before any branch
                // below, so every successful pairing is stored.
                devicePersistence.getDeviceDao().insertDevice(deviceEntity!!)
                Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","product:: ${deviceResponse.product}")
                Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","deviceEntity:: $deviceEntity")

                if (userManager.isProApp()) {
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","This is Contoso PRO::")

                    // The pro app skips all token steps. It publishes DeviceProps with blank
                    // address fields and a freshly reset country, then posts Success.
                    val countryProp = countryUtil.resetCountryProps()
                    val addressProps = AddressProps("", "", "", "", "", countryProp)

                    val devicePropsValue = DeviceProps(
                        deviceResponse.product.serialNumber,
                        deviceEntity!!.name,
                        deviceEntity!!.manufacturer,
                        localService.url,
                        true,
                        "",
                        DeviceType.UNKNOWN,
                        "",
                        "",
                        "",
                        "",
                        addressProps
                    )
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","AddressProps:: $addressProps")
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","DeviceProps:: $devicePropsValue")
                    device.postValue(devicePropsValue)
                    devicePairingState.postValue(DevicePairingState.Success)
                } else if (mIsReconfiguration || mIsMDNSFallback) {
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","wifi reconfiguration::")
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","mIsReconfiguration:: $mIsReconfiguration")
                    val isCellularPollingEnabled = deviceResponse.features?.cellular ?: false
                    devicePairingState.postValue(
                        DevicePairingState.WifiReconfiguration(isCellularPollingEnabled)
                    )
                } else if (deviceResponse.cloudState == ConnectionState.CONNECTED) {
                    // A second CONNECTED response after the connection string was already fetched
                    // ends pairing with Error.
                    if(mIsTokenFetched) {
                        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","Verifying offline token::")
                        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","Cloud TokenFetched::")
                        devicePairingState.postValue(DevicePairingState.Error)
                        return
                    } else {
                        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","Verifying cloud token/ fetching connection string::")
                        Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","mIsTokenFetched:: $mIsTokenFetched")
                        devicePairingState.postValue(DevicePairingState.VerifyingToken)
                        val isCellularPollingEnabled = deviceResponse.features?.cellular ?: false
                        fetchConnectionStringAsync(isCellularPollingEnabled)
                        // fetchConnectionStringAsync suspends through validation, so the flag
                        // becomes true only after that whole chain has returned.
                        mIsTokenFetched = true
                    }
                } else if (deviceResponse.features?.wifiNetworks == true) {
                    val isCellularPollingEnabled = deviceResponse.features?.cellular ?: false
                    devicePairingState.postValue(DevicePairingState.VerifyingOfflineToken)
                    requestOfflineTokenAsync(hasWifiNetworks = true, isCellularPollingEnabled = isCellularPollingEnabled)
                } else if (deviceResponse.features?.offlineToken == true) {
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","Verifying offline token::")
                    val isCellularPollingEnabled = deviceResponse.features?.cellular ?: false
                    devicePairingState.postValue(
                        DevicePairingState.VerifyingOfflineToken
                    )
                    requestOfflineTokenAsync(false, isCellularPollingEnabled)
                } else {
                    Log.d("testWifiPairing::DevicePairingRepository::handlePairingStatus()::","Wifi access point::")
                    val isCellularPollingEnabled = deviceResponse.features?.cellular ?: false
                    devicePairingState.postValue(
                        DevicePairingState.WifiAccessPoint(isCellularPollingEnabled)
                    )
                }
            }
            // PENDING waits 2000 ms and polls again. Any other state, such as a failure, posts
            // Error.
            PairingState.PENDING -> {
                delay(2000)
                pingPairingStatusAsync(pairingToken, deviceId)
            }
            else -> devicePairingState.postValue(DevicePairingState.Error)
        }
    }

    /**
     * Called to exchange pairing token for a connection string/token.
     */
    private suspend fun fetchConnectionStringAsync(isCellularPollingEnabled: Boolean) {
        Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","deviceEntity:: $deviceEntity")
        Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","localService.url:: ${localService.url}")
        // The device's serial and the token from beginPairing are exchanged at the device for a
        // connection string. deviceEntity must be set.
        when (val result = localService.fetchConnectionStringAsync(
            deviceEntity!!.serialNumber,
            tokenWhileCellularPairing
        )) {
            is NetworkRequestResult.Success -> {
                val connectionInfoModel = ConnectionInfoModel(
                    serialNumber = deviceEntity!!.serialNumber,
                    connectionString = result.data.token
                )
                Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","Success::ConnectionInfoModel:: $connectionInfoModel")
                Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","Success::result.data:: ${result.data}")

                // The device network is dropped before the cloud validation request. If no network
                // is then available, the code waits once for 20000 ms, without checking again.
                deviceWifiManager.disconnectNetwork()

                if(!connectivityService.isNetworkAvailable()) {
                    delay(20000)
                }
                validateConnectionStringAsync(connectionInfoModel)
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::fetchConnectionStringAsync()::","Error::errorMessage:: ${result.errorMessage}")

                if(isCellularPollingEnabled) {
                    devicePairingState.postValue(DevicePairingState.CellularConnectionErrorPolling)
                } else {
                    devicePairingState.postValue(DevicePairingState.Error)
                }
            }
            else -> {}
        }
    }

    override fun validateOfflineToken(isCellularPolling: Boolean) {
        Log.d("testWifiPairing::DevicePairingRepository::validateOfflineToken()::","device.value:: ${device.value}")
        coroutineScope.defaultScope.launch {
            // The request is built from device.value before the 20 s wait, so changes to the
            // device during the wait are not used.
            val validateOfflineTokenRequest = ValidateOfflineTokenRequest(
                device.value!!.id,
                device.value!!.offlineToken
            )
            Log.d("testWifiPairing::DevicePairingRepository::validateOfflineToken()::","ValidateOfflineTokenRequest:: $validateOfflineTokenRequest")
            devicePairingState.postValue(DevicePairingState.VerifyingToken)
            // Validation starts 20000 ms after VerifyingToken is posted, with the retry count at
            // 0.
            delay(20000)
            validateOfflineTokenAsync(
                validateOfflineTokenRequest = validateOfflineTokenRequest,
                count = 0,
                isCellularPolling = isCellularPolling
            )
        }
    }

    /**
     * Called to validate offline token received from syncing pairing token.
     */
    private suspend fun validateOfflineTokenAsync(
        validateOfflineTokenRequest: ValidateOfflineTokenRequest,
        count: Int,
        isCellularPolling: Boolean
    ) {
        Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","count:: $count")
        Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","ValidateOfflineTokenRequest:: $validateOfflineTokenRequest")
        // Validates the offline token with the cloud. Success posts Success, and errors retry as
        // shown below.
        when (val result = networkService.validateLocalTokenAsync(validateOfflineTokenRequest)) {
            is NetworkRequestResult.Success -> {
                Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","Success::result.data:: ${result.data}")
                devicePairingState.postValue(DevicePairingState.Success)
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","Error::errorMessage:: ${result.errorMessage}")
                Log.d("testWifiPairing::DevicePairingRepository::validateOfflineTokenAsync()::","Error::count:: $count")
                // Counts 0 through 9 retry every 2000 ms, so the fallback runs after 11 failed
                // attempts. The fallback is always called with isCellularPolling false, so its
                // failure posts Error5GhzNetwork.
                if (count >= 10) {
                    validateConnectionOfflineTokenAsync(validateOfflineTokenRequest,false)
                } else {
                    delay(2000)
                    validateOfflineTokenAsync(validateOfflineTokenRequest, count + 1, isCellularPolling)
                }
            }
            else -> {}
        }
    }

    /**
     * Called to validate connection string with the cloud
     *
     * @param connectionInfoModel ConnectionInfoModel
     */
    override fun validateConnectionString(connectionInfoModel: ConnectionInfoModel) {
        Log.d("testWifiPairing::DevicePairingRepository::validateConnectionString()::","ConnectionInfoModel:: $connectionInfoModel")
        // Runs in the IO scope and posts VerifyingToken before the request.
        coroutineScope.IOScope.launch {
            devicePairingState.postValue(DevicePairingState.VerifyingToken)
            validateConnectionStringAsync(connectionInfoModel)
        }
    }

    /**
     * Called to validate connection string with the cloud
     *
     * @param connectionInfoModel ConnectionInfoModel
     */
    private suspend fun validateConnectionStringAsync(connectionInfoModel: ConnectionInfoModel) {
        Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::","ConnectionInfoModel:: $connectionInfoModel")
        val validateConnectionStringRequest = ValidateConnectionStringRequest(
            connectionInfoModel.serialNumber,
            connectionInfoModel.connectionString
        )
        Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::","ValidateConnectionStringRequest:: $validateConnectionStringRequest")
        // On success the token is stored on deviceEntity and the entity is inserted again on the
        // main thread, then Success is posted. If deviceEntity is null, Success is posted without
        // storing anything.
        when (val result = networkService.validateConnectionStringAsync(validateConnectionStringRequest)) {
            is NetworkRequestResult.Success -> {
                withContext(Dispatchers.Main) {
                    Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::","Success::result.data:: ${result.data}")
                    deviceEntity?.connectionToken=validateConnectionStringRequest.token
                    deviceEntity?.let {
                        devicePersistence.getDeviceDao().insertDevice(it)
                    }
                }
                devicePairingState.postValue(DevicePairingState.Success)
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::","Error::errorMessage:: ${result.errorMessage}")
                devicePairingState.postValue(DevicePairingState.Error)
            }
            else -> {}
        }
    }

    /**
     * Called to validate the offline token with the cloud connection
     *
     * @param validateOfflineTokenRequest ValidateOfflineTokenRequest
     * @param isCellularPolling           Whether the device is reached over cellular polling.
     */
    private suspend fun validateConnectionOfflineTokenAsync(validateOfflineTokenRequest: ValidateOfflineTokenRequest,isCellularPolling: Boolean) {
        Log.d("testWifiPairing::DevicePairingRepository::validateConnectionOfflineTokenAsync()::","ValidateOfflineTokenRequest:: $validateOfflineTokenRequest")
        // This is the last attempt after repeated offline-token failures. Its error posts
        // CellularConnectionErrorPolling or Error5GhzNetwork depending on the flag passed in.
        when (val result = networkService.validateConnectionLocalTokenAsync(validateOfflineTokenRequest)) {
            is NetworkRequestResult.Success -> {
                Log.d("testWifiPairing::DevicePairingRepository::validateConnectionOfflineTokenAsync()::","Success::result.data:: ${result.data}")
                devicePairingState.postValue(DevicePairingState.Success)
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::validateConnectionOfflineTokenAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::validateConnectionOfflineTokenAsync()::","Error::errorMessage:: ${result.errorMessage}")
                if(isCellularPolling) {
                    devicePairingState.postValue(DevicePairingState.CellularConnectionErrorPolling)
                } else {
                    devicePairingState.postValue(DevicePairingState.Error5GhzNetwork)
                }
            }
            else -> {}
        }
    }

    /**
     * Fetches the local IP of a device from the cloud to reconfigure its network.
     */
    override fun fetchLocalIp(serialNumber: String,deviceId: String) {
        // Reconfiguration mode and the target serial are set before the request, so that later
        // scan results are matched against this serial.
        mIsReconfiguration = true
        mDeviceSerialNumber = serialNumber
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::","mIsReconfiguration:: $mIsReconfiguration")
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::","serialNumber:: $serialNumber")
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::","deviceId:: $deviceId")
        coroutineScope.IOScope.launch {
            val result = networkService.fetchForLocalIp(deviceId)
            withContext(Dispatchers.Main) {
                // The result is handed on the main thread to fetchLocalIpResult, together with
                // this repository and the ids.
                fetchLocalIpResult(result, this@DevicePairingRepository, serialNumber, deviceId)
            }
        }
    }

    /**
     * Called to request an offline token from the device
     */
    private suspend fun requestOfflineTokenAsync(hasWifiNetworks: Boolean, isCellularPollingEnabled: Boolean) {
        Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","localService.url:: ${localService.url}")
        Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","deviceEntity:: $deviceEntity")
        Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","deviceId:: ${deviceEntity!!.serialNumber}")
        Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","Token:: <redacted>")
        Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","URL::/devices/${deviceEntity!!.serialNumber}/offlinetoken")
        // A null pairingToken makes the result null. That case is handled by the null branch and
        // posts no state.
        when (val result = deviceEntity!!.pairingToken?.let {
            localService.requestOfflineTokenAsync(
                it,
                deviceEntity!!.serialNumber
            )
        }) {
            is NetworkRequestResult.Success -> {
                fetchOfflineTokenAsync(hasWifiNetworks, isCellularPollingEnabled)
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::","Error::errorMessage:: ${result.errorMessage}")
                devicePairingState.postValue(DevicePairingState.Error)
            }
            null -> {
                // no pairing token, nothing to request
            }
            else -> {}
        }
    }

    /**
     * Fetch offline token
     */
    private suspend fun fetchOfflineTokenAsync(hasWifiNetworks: Boolean, isCellularPolling: Boolean) {
        Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","localService.url:: ${localService.url}")
        Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","deviceEntity.pairingToken:: <redacted>")
        Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","deviceEntity.serialNumber:: ${deviceEntity!!.serialNumber}")
        Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","isCellularPollingEnabled:: $isCellularPolling")
        when (val result = deviceEntity!!.pairingToken?.let {
            localService.fetchOfflineTokenAsync(
                it,
                deviceEntity!!.serialNumber
            )
        }) {
            is NetworkRequestResult.Success -> {
                // The offline token is written into the current DeviceProps on the main thread
                // without posting device again. If device.value is null, the token is dropped.
                withContext(Dispatchers.Main) {
                    device.value?.offlineToken = result.data.offlineToken
                    Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","device.value:: ${device.value}")
                    Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","result.data.offlineToken:: <redacted>")
                    Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","isCellularPolling:: $isCellularPolling")
                }

                // Devices that list Wi-Fi networks go to network selection. Others go straight to
                // updating the device network, each carrying the cellular flag.
                if (hasWifiNetworks) {
                    devicePairingState.postValue(
                        DevicePairingState.ShowWifiSelectionList(isCellularPolling)
                    )
                } else {
                    devicePairingState.postValue(
                        DevicePairingState.UpdateDeviceNetwork(isCellularPolling)
                    )
                }
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","Error::errorCode:: ${result.errorCode}")
                Log.d("testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::","Error::errorMessage:: ${result.errorMessage}")
                devicePairingState.postValue(DevicePairingState.Error)
            }
            null -> {
                // no pairing token, nothing to fetch
            }
            else -> {}
        }
    }

    /**
     * Called to start scanning for devices
     *
     * @param isDirectPairing Boolean
     */
    override fun scanDevices(isDirectPairing: Boolean) {
        // The mode and start time are recorded before scanning. mScanningCount is not reset here;
        // only verifyScanning resets it.
        mIsDirectPairing = isDirectPairing
        scanningStart = System.currentTimeMillis()
        Log.d("testWifiPairing::DevicePairingRepository::scanDevices()::","isDirectPairing:: $mIsDirectPairing")
        Log.d("testWifiPairing::DevicePairingRepository::scanDevices()::","scanningStart (time in milliseconds):: $scanningStart")
        scanDevicesAsync()
    }

    /**
     * Starts mDNS discovery of devices in the background.
     */
    private fun scanDevicesAsync() {
        Log.d("testWifiPairing::DevicePairingRepository::scanDevicesAsync()::","mDNS device discovery::")
        // Discovery runs in the IO scope. Its outcome comes back through deviceScanningState,
        // which the init block observes.
        coroutineScope.IOScope.launch {
            deviceScanningManager.discoverService()
        }
    }

    private suspend fun retryCellularPairingPolling(pairingToken: String, deviceId: String) {
        Log.d("testWifiPairing::DevicePairingRepository::retryCellularPairingPolling()::","counter: $longPairingCounter")
        // Only the call that raises the counter to exactly 80 posts
        // CellularPairingLongPollingToken, because this path never resets it. Polling still
        // continues after 3000 ms.
        if (++longPairingCounter == 80) {
            devicePairingState.postValue(DevicePairingState.CellularPairingLongPollingToken(pairingToken))
        }
        delay(3000)
        beginCellularPolling(pairingToken, deviceId)
    }

    /**
     * Polls the paired device until it reports a cloud connection, then fetches the connection string.
     */
    internal suspend fun fetchDeviceToVerify(count: Int, id: String) {
        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","id:: $id")
        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","count:: $count")
        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","deviceEntity:: $deviceEntity")

        // Polls the device with the stored pairing token. A null token yields null and ends
        // polling silently.
        when (val result = deviceEntity!!.pairingToken?.let { localService.fetchDevice(it, id) }) {
            is NetworkRequestResult.Success -> {
                Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::result.data:: ${result.data}")
                // The count is checked before the cloud state, so the 11th successful response
                // (count 10) posts DeviceOffline even if the device is connected. With 2000 ms
                // between polls, that is about 20 s of delays.
                if (count >= 10) {
                    devicePairingState.postValue(DevicePairingState.DeviceOffline)
                } else {
                    Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::result.data.cloudState:: ${result.data.cloudState}")
                    if (result.data.cloudState != ConnectionState.CONNECTED) {
                        pairingEnd = System.currentTimeMillis()
                        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::pairingStart (time in milliseconds):: $pairingStart")
                        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::pairingEnd (time in milliseconds):: $pairingEnd")
                        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::duration (time in milliseconds):: ${pairingEnd-pairingStart}")
                        // The slow check measures from pairingStart set in handlePairing, and
                        // posts PairingSlow on every later unconnected poll.
                        if ((pairingEnd-pairingStart) > 10000) {
                            Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Fetching device to verify is slow::")
                            devicePairingState.postValue(DevicePairingState.PairingSlow)
                        }
                        delay(2000)
                        fetchDeviceToVerify(count + 1, id)
                    } else {
                        Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Success::mIsTokenFetched:: $mIsTokenFetched")
                        // Only the first CONNECTED response starts the connection-string fetch. If
                        // mIsTokenFetched is already true, nothing is posted.
                        if(!mIsTokenFetched) {
                            devicePairingState.postValue(DevicePairingState.VerifyingToken)
                            val isCellularPollingEnabled = result.data.features?.cellular ?: false
                            fetchConnectionStringAsync(isCellularPollingEnabled)
                            mIsTokenFetched = true
                        }
                    }
                }
            }
            is NetworkRequestResult.Error -> {
                Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Error::count:: $count")
                Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Error::result.errorMessage:: ${result.errorMessage}")
                Log.d("testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::","Error:: result.errorCode:: ${result.errorCode}")
                // Any request error stops discovery and ends pairing with Error, with no retry.
                deviceScanningManager.stopDiscovering()
                devicePairingState.postValue(DevicePairingState.Error)
            }
            null -> {
                // do nothing
            }
            else -> {}
        }
    }
}
