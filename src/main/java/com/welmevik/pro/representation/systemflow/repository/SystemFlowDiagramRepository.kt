/*
 * Loads a device's system flow diagram and fills in its parameter values, either through the
 * remote network service or through a local connection to the device. Both paths first turn the
 * diagram response into SystemFlowDiagramProps, with a diagram variant chosen from the control
 * unit type and the rv flags and one placeholder entry for each known parameter id. They then
 * fetch point values and replace the placeholders with formatted values. Results reach observers
 * through systemFlowDiagram, and progress through repositoryStates. The local path also loads the
 * stored device, points localService at its URL and obtains haystack entities whose scale and
 * intercept tags transform integral values. Both value fetchers read systemFlowDiagram.value, so
 * createSystemFlowDiagramProps must run before them on the main dispatcher.
 */
package com.welmevik.pro.representation.systemflow.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ControlUnitType
import com.welmevik.network.model.response.SystemFlowResponse
import com.welmevik.pro.representation.systemflow.props.HaystackParamProps
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsCXM2
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsDXM2
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsEXM
import com.welmevik.pro.representation.systemflow.utils.SystemFlowDiagramType
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * @param networkService : provider for network service.
 * @param localService : provider for local network service.
 * @param persistence : provider for device database.
 * @param coroutineScope : provider for coroutine scope.
 * @param haystackManager : provider for haystack entities.
 * */
class SystemFlowDiagramRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val persistence: IDeviceDatabaseProvider,
    private val coroutineScope: ICustomCoroutineScope,
    private val haystackManager: IHaystackManager
) : ISystemFlowDiagramRepository {

    /**
     * Written with .value, which LiveData allows only on the main thread, so every write happens
     * inside a Dispatchers.Main context.
     */
    override val systemFlowDiagram: MutableLiveData<SystemFlowDiagramProps> =
        MutableLiveData<SystemFlowDiagramProps>()

    /**
     * LiveData holding the network state of the repository
     */
    private val mRepositoryStates = MutableLiveData<NetworkState>()
    /**
     * The same object as mRepositoryStates, exposed for observers. Background code updates it with
     * postValue and main-thread code uses setValue.
     */
    override val repositoryStates: MutableLiveData<NetworkState> = mRepositoryStates

    /**
     * Holds the haystack entities for the current local fetch, used to look up scale and intercept
     * tags. When it is null or has no matching entity, raw values are shown unscaled.
     */
    private var mHaystackEntityList: List<HaystackEntityModel>? = null

    /**
     * Loaded in fetchLocalSystemFlowDiagram. Its pairingToken and serialNumber are needed by every
     * local request, and without a token those requests are skipped.
     */
    private var device: DeviceEntity? = null

    /**
     * Collects point id to raw value pairs across all per-parameter local requests. A later
     * response overwrites an earlier value for the same key, and the map is cleared once the
     * values have been merged.
     */
    private val mPointResponseMap: LinkedHashMap<String, String> = linkedMapOf()

    /**
     * Replaces systemFlowDiagram.value with fresh props whose parameter values are all
     * placeholders, discarding any values from an earlier fetch.
     */
    private fun createSystemFlowDiagramProps(systemFlowResponse: SystemFlowResponse) {
        // For CXM2 and DXM2 only rv2 matters: 0 gives the HEATING variant and any other value
        // gives COOLING.
        val systemFlowDiagramType = when (systemFlowResponse.controlUnitType) {
            ControlUnitType.CXM2 -> {
                if (systemFlowResponse.rv2 == (0)) {
                    SystemFlowDiagramType.CXM2_HEATING
                } else {
                    SystemFlowDiagramType.CXM2_COOLING
                }
            }
            ControlUnitType.DXM2 -> {
                if (systemFlowResponse.rv2 == (0)) {
                    SystemFlowDiagramType.DXM2_HEATING
                } else {
                    SystemFlowDiagramType.DXM2_COOLING
                }
            }
            ControlUnitType.EXM -> {
                // EXM uses both flags: rv1=0 and rv2=0 gives heating, 0/1 gives cooling and 1/0
                // gives DHW. Every other pair, such as 1/1 or 2/0, falls through to COOLING_DHW.
                if (systemFlowResponse.rv1 == (0) && systemFlowResponse.rv2 == (0)) {
                    SystemFlowDiagramType.EXM_HEATING
                } else if (systemFlowResponse.rv1 == (0) && systemFlowResponse.rv2 == (1)) {
                    SystemFlowDiagramType.EXM_COOLING
                } else if (systemFlowResponse.rv1 == (1) && systemFlowResponse.rv2 == (0)) {
                    SystemFlowDiagramType.EXM_DHW
                } else {
                    SystemFlowDiagramType.EXM_COOLING_DHW
                }
            }
            else -> SystemFlowDiagramType.UNDEFINED
        }

        // If controlUnitType is null the diagram value becomes null. A non-null type other than
        // the three handled ones gets UNDEFINED and an empty parameter list.
        this.systemFlowDiagram.value =
            systemFlowResponse.controlUnitType?.let { mControlUnitType ->
                SystemFlowDiagramProps(
                    systemFlowDiagramType,
                    mControlUnitType,
                    systemFlowResponse.parameterList,
                    systemFlowResponse.operatingMode ?: "",
                    haystackParamList = mutableListOf<HaystackParamProps>().apply {
                        // Each entry carries the enum's code, its value as a string as parameterId
                        // (the key matched against point responses), and "–" as the value until a
                        // real one arrives.
                        when (mControlUnitType) {
                            ControlUnitType.CXM2 -> {
                                HaystackParamIdsCXM2.entries.forEach { haystackParamIdsCXM2 ->
                                    add(
                                        HaystackParamProps(
                                            haystackParamIdsCXM2.code,
                                            haystackParamIdsCXM2.value.toString(), "–"
                                        )
                                    )
                                }
                            }
                            ControlUnitType.DXM2 -> {
                                HaystackParamIdsDXM2.entries.forEach { haystackParamIdsDXM2 ->
                                    add(
                                        HaystackParamProps(
                                            haystackParamIdsDXM2.code,
                                            haystackParamIdsDXM2.value.toString(), "–"
                                        )
                                    )
                                }
                            }
                            ControlUnitType.EXM -> {
                                HaystackParamIdsEXM.entries.forEach { haystackParamIdsEXM ->
                                    add(
                                        HaystackParamProps(
                                            haystackParamIdsEXM.code,
                                            haystackParamIdsEXM.value.toString(), "–"
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                )
            }
    }

    /**
     * Reads the response body as UTF-8 and trims it before parsing with the device's group id. A
     * null body is parsed as an empty string.
     */
    private suspend fun fetchDeviceHaystackFile(): List<HaystackEntityModel>? {
        device?.takeIf { it.pairingToken != null }?.let { deviceEntity ->
            val deviceHaystackResult = localService.fetchDeviceHaystackFile(
                token = deviceEntity.pairingToken!!,
                serialNumber = deviceEntity.serialNumber
            )
            if (deviceHaystackResult is NetworkRequestResult.Success) {
                return haystackManager.parseHaystackFile(
                    deviceHaystackResult.data?.bytes()?.toString(charset = Charsets.UTF_8)?.trim().orEmpty(),
                    deviceEntity.groupId
                )
            }
        }
        // Null is returned when no device is loaded, it has no pairing token, or the request did not succeed.
        return null
    }

    /**
     * Fetch parameter values from the API and map it to ui state
     * @param parameterList : parameters to fetch
     * @param deviceId : device id
     */
    private suspend fun fetchParameterData(
        parameterList: String?, deviceId: String
    ) {
        // setValue needs the main thread, which holds because the caller runs this inside
        // withContext(Dispatchers.Main).
        repositoryStates.setValue(NetworkState.LOADING)

        // The comma-separated parameter string is sent unsplit, and null is sent as an empty
        // string.
        when (val parameterPointsResponse = networkService.fetchParameterPointsAsync(
            deviceId, parameterList.orEmpty()
        )) {

            is NetworkRequestResult.Success -> {
                val mParameterValueList = mutableListOf<HaystackParamProps>()
                val props = systemFlowDiagram.value
                // When no points come back, the props stay as seeded but the state still becomes
                // SUCCESS.
                if (!parameterPointsResponse.data.isNullOrEmpty()) {
                    props?.haystackParamList?.let { haystackParamPropsList ->
                        haystackParamPropsList.forEach { haystackParamProps ->
                            val parameterPoint = parameterPointsResponse.data.find { resp ->
                                resp.parameterId == haystackParamProps.parameterId
                            }

                            if (parameterPoint != null) {
                                // values below -32760 are shown as a dash
                                if (parameterPoint.value.toDouble() < -32760.0) {
                                    val mParameterValue = HaystackParamProps(
                                        haystackParamProps.code,
                                        haystackParamProps.parameterId,
                                        "–"
                                    )
                                    mParameterValueList.add(mParameterValue)
                                } else if (parameterPoint.value.toDouble() % 1 == 0.0) {
                                    val roundedValue = parameterPoint.value.toDouble().roundToInt()
                                    val modifiedValue = roundedValue.toString()
                                    val mParameterValue = HaystackParamProps(
                                        haystackParamProps.code,
                                        haystackParamProps.parameterId,
                                        modifiedValue
                                    )
                                    mParameterValueList.add(mParameterValue)
                                } else {
                                    val mParameterValue = HaystackParamProps(
                                        haystackParamProps.code,
                                        haystackParamProps.parameterId,
                                        parameterPoint.value
                                    )
                                    mParameterValueList.add(mParameterValue)
                                }
                            } else {
                                mParameterValueList.add(haystackParamProps)
                            }
                        }
                    }

                    // The list is replaced on the same props object, and the object is then
                    // reassigned to the LiveData so observers are notified.
                    props?.haystackParamList = mParameterValueList
                    props?.let { mSystemFlowDiagramProps ->
                        systemFlowDiagram.value = mSystemFlowDiagramProps
                    }
                }
                repositoryStates.setValue(NetworkState.SUCCESS)
            }

            is NetworkRequestResult.Unauthorized -> {
                repositoryStates.setValue(NetworkState.ERROR_LOADING)
            }

            is NetworkRequestResult.Error -> {
                repositoryStates.setValue(NetworkState.ERROR_LOADING)
            }

            is NetworkRequestResult.SuccessWithoutBody -> {}
        }
    }

    /**
     * Moves to the IO dispatcher and then blocks that thread with runBlocking until all parameters
     * have been requested and merged. Each request is awaited right after it starts, so the calls
     * run one after another in list order.
     */
    private suspend fun fetchLocalParameterValues(parameters: List<String>) {
        return withContext(Dispatchers.IO) {
            runBlocking(coroutineContext) {
                parameters.forEach { parameter ->
                    val localResponse = async {
                        // Yields null when no device is loaded or it has no pairing token, and the
                        // null branch below then skips that parameter.
                        device?.let { deviceEntity ->
                            if (deviceEntity.pairingToken != null) {
                                when (val pointValuesResponse = localService.fetchPointValueAsync(
                                    username = deviceEntity.pairingToken!!,
                                    serialNumber = deviceEntity.serialNumber,
                                    pointId = parameter
                                )) {
                                    is NetworkRequestResult.Success -> {
                                        return@async pointValuesResponse
                                    }

                                    is NetworkRequestResult.Unauthorized -> {
                                        return@async pointValuesResponse
                                    }

                                    is NetworkRequestResult.Error -> {
                                        return@async pointValuesResponse
                                    }

                                    is NetworkRequestResult.SuccessWithoutBody -> {
                                        return@async pointValuesResponse
                                    }
                                }
                            } else return@async null
                        } ?: run {
                            return@async null
                        }
                    }

                    when (val pointValuesResponse = localResponse.await()) {
                        is NetworkRequestResult.Success -> {
                            // The body must be a JSON object. Each entry's value is read with
                            // asString, so values are expected to be primitives, and one response
                            // can add several keys to the map.
                            val response = JsonParser.parseString(
                                pointValuesResponse.data.bytes().toString(charset = Charsets.UTF_8)
                            ).asJsonObject.asJsonObject

                            response.entrySet()
                                .forEach { jsonElement ->
                                    mPointResponseMap[jsonElement.key] = jsonElement.value.asString
                                }
                            // After a failure the loop still goes on to the next parameter. The
                            // merge step below sets SUCCESS at the end either way.
                            mRepositoryStates.postValue(NetworkState.LOADING)
                        }

                        is NetworkRequestResult.Unauthorized -> {
                            mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                        }

                        is NetworkRequestResult.Error -> {
                            mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                        }

                        is NetworkRequestResult.SuccessWithoutBody -> {
                            mRepositoryStates.postValue(NetworkState.LOADING)
                        }

                        null -> {}
                    }
                }
                // Switches to the main thread because the merge reads and writes
                // systemFlowDiagram.value.
                withContext(Dispatchers.Main) {
                    val mParameterValueList = mutableListOf<HaystackParamProps>()
                    val props = systemFlowDiagram.value
                    // If no point values were collected, the seeded placeholders are left
                    // untouched.
                    if (mPointResponseMap.isNotEmpty()) {
                        props?.haystackParamList?.let { haystackParamPropsList ->
                            haystackParamPropsList.forEach { haystackParamProps ->
                                val parameterPoint =
                                    mPointResponseMap[haystackParamProps.parameterId]
                                if (parameterPoint != null) {
                                    // values below -32760 are shown as a dash
                                    if (parameterPoint.toDouble() < -32760.0) {
                                        val mParameterValue = HaystackParamProps(
                                            haystackParamProps.code,
                                            haystackParamProps.parameterId,
                                            "–"
                                        )
                                        mParameterValueList.add(mParameterValue)
                                    } else {
                                        // Matches an entity whose ref value equals the
                                        // parameterId. The cast requires every entity id examined
                                        // to be a HaystackRef.
                                        val entity = mHaystackEntityList?.find { entity ->
                                            (entity.entityId as HaystackRef).value == haystackParamProps.parameterId
                                        }
                                        entity?.let {
                                            // Integral raw values are scaled. For example, "215"
                                            // with scale 0.1 and intercept 0 gives 21.5, shown as
                                            // "21.5". Missing tags default to 1.0 and 0.0, so "21"
                                            // becomes "21.0". String.format uses the default
                                            // locale, so the decimal separator can differ.
                                            if (parameterPoint.toDouble() % 1 == 0.0) {
                                                val scaleTag =
                                                    (it.tags[TagType.SCALE_VAL.value] as? HaystackNumber)?.value
                                                val scaleVal: Double = scaleTag ?: 1.0
                                                val interceptTag =
                                                    (it.tags[TagType.INTERCEPT_VAL.value] as? HaystackNumber)?.value
                                                val interceptVal: Double = interceptTag ?: 0.0
                                                val modifiedValue =
                                                    ((parameterPoint.toDouble() * scaleVal) + interceptVal).let { value ->
                                                        String.format("%.1f", value)
                                                    }
                                                val mParameterValue = HaystackParamProps(
                                                    haystackParamProps.code,
                                                    haystackParamProps.parameterId,
                                                    modifiedValue
                                                )
                                                mParameterValueList.add(mParameterValue)
                                            } else {
                                                val mParameterValue = HaystackParamProps(
                                                    haystackParamProps.code,
                                                    haystackParamProps.parameterId,
                                                    parameterPoint
                                                )
                                                mParameterValueList.add(mParameterValue)
                                            }
                                        } ?: run {
                                            val mParameterValue = HaystackParamProps(
                                                haystackParamProps.code,
                                                haystackParamProps.parameterId,
                                                parameterPoint
                                            )
                                            mParameterValueList.add(mParameterValue)
                                        }
                                    }
                                } else {
                                    mParameterValueList.add(haystackParamProps)
                                }
                            }
                        }
                        props?.haystackParamList = mParameterValueList
                        systemFlowDiagram.value = props
                    }
                    // The map is cleared after every merge, even an empty one, so the next fetch
                    // starts with no leftover values.
                    mRepositoryStates.setValue(NetworkState.SUCCESS)
                    mPointResponseMap.clear()
                }
            }
        }
    }

    /**
     * Fetch the device haystack file from the local API when none is loaded yet, then the
     * System Flow Diagram and its point values from the local API
     * @param deviceId : device id
     */
    override fun fetchLocalSystemFlowDiagram(deviceId: String) {
        // Posts LOADING, then does the device, haystack and diagram work on the IO scope. Only the
        // handling of the result switches to main.
        mRepositoryStates.postValue(NetworkState.LOADING)
        coroutineScope.getIOScope().launch {
            // If no device is found, the pairing-token lookup below yields a null result, nothing
            // further happens and the state stays LOADING.
            device = persistence.getDeviceDao().getDevice(
                deviceId, System.currentTimeMillis()
            )
            device?.let { mDevice ->
                localService.setUrl(mDevice.url)
            }
            // Reuses the haystack manager's current list when it has entries and otherwise
            // downloads the device's haystack file, which may leave the list null.
            val haystackList = haystackManager.getList().value
            mHaystackEntityList = if (haystackList.isNullOrEmpty()) {
                fetchDeviceHaystackFile()
            } else {
                haystackList
            }
            val result = device?.pairingToken?.let { mPairingToken ->
                localService.fetchLocalSystemFlowDiagramAsync(
                    mPairingToken, deviceId
                )
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        createSystemFlowDiagramProps(result.data)
                        // Splits on commas without trimming, so "a,b" gives ["a","b"] while "a, b"
                        // gives ["a"," b"]. An empty string yields one empty id.
                        val parameterList = result.data.parameterList.split(",")
                        // Called from the main context. The function itself moves the requests to
                        // IO and returns to main for the merge.
                        fetchLocalParameterValues(parameterList)
                    }

                    is NetworkRequestResult.Unauthorized -> {}

                    is NetworkRequestResult.Error -> {
                        // An Unauthorized result sets no state, so the state stays LOADING in that
                        // case.
                        mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {}
                    null -> {}
                }
            }
        }
    }

    /** Fetch System Flow Diagram and its parameter values
     * @param deviceId : device id
     */
    override fun fetchSystemFlowDiagram(deviceId: String) {
        // Posts LOADING, fetches the diagram on the IO scope, then builds the props and requests
        // the values on main.
        mRepositoryStates.postValue(NetworkState.LOADING)
        coroutineScope.getIOScope().launch {
            val result = networkService.fetchSystemFlowDiagramAsync(deviceId)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        createSystemFlowDiagramProps(result.data)

                        val parameterList = result.data.parameterList

                        // Runs on main, as fetchParameterData's setValue calls require. Its own
                        // network call suspends without blocking this thread.
                        fetchParameterData(parameterList, deviceId)
                    }

                    is NetworkRequestResult.Unauthorized -> {}

                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.setValue(NetworkState.ERROR_LOADING)
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {}
                }
            }
        }
    }
}
