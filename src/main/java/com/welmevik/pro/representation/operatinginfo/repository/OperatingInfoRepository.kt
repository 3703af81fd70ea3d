/*
 * Loads a device's operating values, either from the remote service as one response or from the
 * paired device on the local network, and publishes them as LiveData rows for display. On the
 * local path, fetchOperatingInfoLocally stores the haystack entity list, and
 * fetchLocalParametersFromHaystack loads the device and selects the visible point ids for a
 * category. It then calls fetchLocalParameterValues, which posts dash placeholders, reads each
 * point into mPointLocalResponseMap and lets handleLocalParameterValues format them.
 * createLocalInfoProps reads mHaystackEntityList, and the firmware texts and manufacturer come
 * from device, so rows get titles and values only after both have been set. The point maps,
 * categoryList, device and job are shared by every fetch and kept between calls.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import android.util.Log
import com.google.gson.JsonParser
import okhttp3.ResponseBody

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ChartType
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.pro.representation.operatinginfo.props.EnumValuesProps
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps
import com.welmevik.pro.representation.systemdetails.props.LocalOperatingInfoListProps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class OperatingInfoRepository(
    private val service: INetworkService,
    internal val localService: ILocalService,
    private val fileUtil: IFileUtil,
    private val partnerManager: IPartnerPrefManager,
    private val persistence: IDeviceDatabaseProvider,
    private val valueFormatter: IParameterValueFormatter,
    private val menuUnitConverter: IMenuUnitConverter,
    internal val haystackManager: IHaystackManager
) : IOperatingInfoRepository {

    /**
     * Holds the background fetch started by fetchLocalParameterValues. It is cancelled before a
     * new fetch starts and by removeInfoProps.
     */
    private var job: Job? = null

    /**
     * Moves through START, SUCCESS, ERROR_LOADING or STOP. It is written with postValue so
     * background coroutines can update it.
     */
    internal val mNetworkState = MutableLiveData<NetworkState>()

    override val networkState: MutableLiveData<NetworkState> = mNetworkState

    /**
     * Each increment in the fetch loop is paired with a decrement in the finally block of the same
     * iteration, so after the loop the count is back where it began unless another job changed it.
     */
    private var requestCount = 0

    internal var device: DeviceEntity? = null

    private val mParameterValueMap: LinkedHashMap<String, String> = linkedMapOf()
    /**
     * Reverse map from a raw value to the point id that returned it. When two points return the
     * same value, only the last id is kept.
     */
    private val mPointResponseMap: LinkedHashMap<String, String> = linkedMapOf()
    /**
     * Cache from point id to raw value string. It is never cleared, so values of earlier
     * categories stay and newer reads overwrite by id. createLocalInfoProps and
     * fetchLocalParametersFromHaystack also pass it to determineRowVisibility.
     */
    private val mPointLocalResponseMap: LinkedHashMap<String, String> = linkedMapOf()

    /**
     * Categories whose values have been fetched. Together with a non-empty cache, it lets
     * fetchLocalParameterValues skip the network.
     */
    private val categoryList: ArrayList<String> = arrayListOf()

    /**
     * Receives the rows twice per local fetch: first with "–" placeholders, then with formatted
     * values.
     */
    private val mOperatingInfoProps: MutableLiveData<List<OperatingInfoProps>> = MutableLiveData()

    override val operatingInfoProps: MutableLiveData<List<OperatingInfoProps>> = mOperatingInfoProps

    private val mOperatingInfoResponse = MutableLiveData<OperatingInfoResponse>()
    override val operatingInfoResponse: MutableLiveData<OperatingInfoResponse> = mOperatingInfoResponse

    /**
     * Set to a wrapper of the entity list whenever fetchOperatingInfoLocally receives a non-null
     * list.
     */
    internal val mLocalOperatingInfoObservable = MutableLiveData<LocalOperatingInfoListProps>()
    override val localOperatingInfoListObservable: MutableLiveData<LocalOperatingInfoListProps> =
        mLocalOperatingInfoObservable

    /**
     * createLocalInfoProps treats element 0 as the group: its description and id become deviceName
     * and deviceId of every row. While this is unset, no rows are built.
     */
    internal val mHaystackEntityList = MutableLiveData<List<HaystackEntityModel>>()

    /**
     * Either reuses cached values or starts one IO job that reads each point in turn. Both paths
     * end in handleLocalParameterValues and SUCCESS. On the fetch path parameters must be
     * non-null; otherwise the !! throws, the outer catch posts ERROR_LOADING and no values are
     * posted.
     */
    fun fetchLocalParameterValues(
        parameters: ArrayList<String>?, category: String, isRefresh: Boolean
    ) {
        Log.d(
            "localCommunication::OperatingInfoRepository::fetchLocalParameterValues():: ",
            "parameters:: $parameters"
        )
        Log.d(
            "localCommunication::OperatingInfoRepository::fetchLocalParameterValues():: ",
            "category:: $category"
        )
        Log.d(
            "localCommunication::OperatingInfoRepository::fetchLocalParameterValues():: ",
            "isRefresh:: $isRefresh"
        )
        Log.d(
            "localCommunication::OperatingInfoRepository::fetchLocalParameterValues():: ",
            "device:: $device"
        )

        // Stays null when there is no device or no firmwareId. Rows then take their titles from
        // the desc tag or a "textId: " label.
        var firmwareTextIds: List<FirmwareTextIdResponse>? = null
        device?.firmwareId?.let { firmwareId ->
            firmwareTextIds = fileUtil.getFirmwareTextId(firmwareId)
        }

        val operatingInfoList = createLocalInfoProps(category, firmwareTextIds)
        // Shows every row at once with a dash until values arrive.
        operatingInfoList.forEach { it.displayValue = "–" }
        mOperatingInfoProps.postValue(operatingInfoList)

        // Cached values are reused only when this category was loaded before and no refresh was
        // asked for. On this path the manufacturer is taken from device when it is set.
        if (mPointLocalResponseMap.isNotEmpty() && categoryList.contains(category) && !isRefresh) {
            // Stops an earlier fetch at its next suspension point so it cannot post values over
            // these cached ones.
            job?.cancel()
            handleLocalParameterValues(
                firmwareTextIds, mPointLocalResponseMap, category, device?.manufacturer
            )
            mNetworkState.postValue(NetworkState.SUCCESS)
        } else {
            job?.cancel()
            // GlobalScope is not tied to a lifecycle, so only the cancel calls in this class stop
            // this job.
            job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    var parameterValueFetchResponse: String?
                    var manufacturer: String? = device?.manufacturer
                    // Only the two per-fetch maps are cleared; the cache keeps values from other
                    // categories.
                    mParameterValueMap.clear()
                    mPointResponseMap.clear()
                    for (id in parameters!!) {
                        try {
                            val name = id.trim()
                            // Every started request is counted until its value arrives
                            requestCount += 1
                            // A null result, from a failed request or a missing key, leaves the
                            // point out of the cache. A thrown error posts ERROR_LOADING, but the
                            // loop goes on with the next id and SUCCESS is still posted at the
                            // end.
                            parameterValueFetchResponse = getLocalParameterValue(name)
                            parameterValueFetchResponse?.let { value ->
                                mPointLocalResponseMap[name] = value
                                mPointResponseMap[value] = name
                            }
                        } catch (exception: Throwable) {
                            mNetworkState.postValue(NetworkState.ERROR_LOADING)
                        } finally {
                            // A point without a value is not waited for.
                            requestCount -= 1
                        }
                    }
                    // Polls every 100 ms while the shared count is above zero. delay is also where
                    // a cancelled job stops.
                    while (requestCount > 0) {
                        delay(100L)
                    }

                    // Recording the category enables the cached path on the next call without
                    // refresh.
                    if (category !in categoryList) {
                        categoryList.add(category)
                    }

                    // The cache itself is passed as localResponseMap, so the putAll inside adds
                    // nothing new.
                    handleLocalParameterValues(
                        firmwareTextIds, mPointLocalResponseMap, category, manufacturer
                    )
                    mNetworkState.postValue(NetworkState.SUCCESS)
                } catch (throwable: Throwable) {
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }
            }
        }
    }

    /**
     * Rebuilds the rows for the category and fills each displayValue from the cache. Enum rows
     * show the matching option text, integer rows are converted, scaled and formatted, and other
     * values are shown raw. A non-null map is merged into the cache first.
     */
    fun handleLocalParameterValues(
        firmwareTextIds: List<FirmwareTextIdResponse>?,
        localResponseMap: LinkedHashMap<String, String>?,
        category: String,
        manufacturer: String?
    ) {
        val operatingInfoList = createLocalInfoProps(category, firmwareTextIds)
        if (localResponseMap != null) {
            mPointLocalResponseMap.putAll(localResponseMap)
            mPointResponseMap.clear()
        }
        operatingInfoList.forEach {
            // Example: a raw value "2.0" matches an option with value "2", because both become
            // 2.0f, so the option text is shown. A value with no matching option is shown raw.
            if (it.enumValues.isNotEmpty()) {
                val value = mPointLocalResponseMap[it.parameterId]
                Log.d(
                    "localCommunication::OperatingInfoRepository::" +
                            "checkValueInEnumOptions():: ", "value:: $value"
                )
                val enumOptions = it.enumValues
                Log.d(
                    "localCommunication::OperatingInfoRepository::" +
                            "checkValueInEnumOptions():: ", "enumOptions:: $enumOptions"
                )

                it.displayValue = if (value.isNullOrEmpty()) {
                    "–"
                } else {
                    // A non-numeric value, or a non-numeric option value reached while searching,
                    // throws NumberFormatException, and the raw value is shown.
                    try {
                        enumOptions.firstOrNull {
                            value.toFloat() == it.value?.toFloat()
                        }?.text ?: value
                    } catch (ex: NumberFormatException) {
                        value
                    }
                }
            } else {
                // Values that are not integers are shown as they are
                try {
                    // Probe parse only. A value such as "21.5" throws and is shown raw. A missing
                    // value gives null, does not throw, and reaches the dash branch below.
                    mPointLocalResponseMap[it.parameterId]?.toInt()
                } catch (ex: NumberFormatException) {
                    it.displayValue = mPointLocalResponseMap[it.parameterId] ?: ""
                    return@forEach
                }
                // Integers of -32760 or lower, for example "-32768", are shown as a dash. Larger
                // values, for example "215", go on to formatting.
                it.displayValue = if (mPointLocalResponseMap[it.parameterId]?.toInt() != null &&
                    mPointLocalResponseMap[it.parameterId]?.let { it.toInt() > -32760 }!!
                ) {
                    val value = mPointLocalResponseMap[it.parameterId]
                    // If the formatter's result cannot be parsed as a Double, 0.0 is used.
                    valueFormatter.formatParameterValue(value!!).toDoubleOrNull() ?: 0.0
                } else {
                    "–"
                }.let { value ->
                    if (value != "–") {
                        // The Double is truncated to a Long before conversion, for example 21.7
                        // becomes 21. Then scale and intercept apply: converted 215 with scale 0.1
                        // and intercept 0 gives 21.5.
                        val convertedSystemValue = menuUnitConverter.handleSystemDataConversion(
                            (value as Double).toLong(), it.unit, false
                        )
                        // Exact, case-sensitive match; a null manufacturer takes the "%.1f"
                        // branch. String.format uses the default locale, so the decimal separator
                        // may be a comma.
                        when (manufacturer == "CLIMATEMASTER") {
                            true -> (convertedSystemValue * it.scaleValue + it.interceptValue).toString()
                            else -> String.format(
                                "%.1f", convertedSystemValue * it.scaleValue + it.interceptValue
                            )
                        }.let { value ->
                            com.welmevik.core.utils.formatting.roundOffDecimal(
                                menuUnitConverter.handleDecimal(it.decimals.toLong(), it.unit).toInt(),
                                value
                            ) + menuUnitConverter.handleSystemUnitConversion(it.unit)
                        }
                    } else
                        value.toString()
                }
            }
        }

        // postValue is used because this runs on both the IO job and the caller's thread.
        mOperatingInfoProps.postValue(operatingInfoList)

        Log.d(
            "localCommunication::OperatingInfoRepository::handleLocalParameterValues():: ",
            "operatingInfoList:: $operatingInfoList"
        )
    }

    /**
     * Remote fetch of all chart types for the service partner. A result that is neither Success
     * nor Error leaves the state at START.
     */
    override fun fetchOperatingInfo(systemId: String, deviceId: String) {

        mNetworkState.postValue(NetworkState.START)

        // The request runs on IO; the response and state are posted back through LiveData.
        GlobalScope.launch(Dispatchers.IO) {
            when (val networkRequestResult: NetworkRequestResult<OperatingInfoResponse> =
                service.fetchOperatingInfo(
                    systemId, deviceId, ChartType.ALL.value, partnerManager.servicePartnerId.toInt()
                )) {
                is NetworkRequestResult.Success<OperatingInfoResponse> -> {
                    mOperatingInfoResponse.postValue(networkRequestResult.data)
                    mNetworkState.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }
                else -> {}
            }
        }
    }

    /**
     * On IO, loads the device and its haystack file, then walks the points. It collects, in list
     * order, the ids of points whose equipRef equals category and that determineRowVisibility
     * accepts, and passes them on as the parameter list. With refreshData, values are read here
     * and, because isRefresh is then true, read again by fetchLocalParameterValues.
     */
    override fun fetchLocalParametersFromHaystack(
        haytackEntityModelList: List<HaystackEntityModel>?,
        category: String,
        deviceId: String,
        refreshData: Boolean
    ) {

        Log.d(
            "localCommunication::OperatingInfoRepository::" +
                    "fetchLocalParametersFromHaystack():: ",
            "HaystackEntityModel:: $haytackEntityModelList"
        )

        // Holds the id of the point being looked at. The ids of the matched points are what get
        // passed on as the parameter list.
        var parameterId: String = ""
        val parameterIds = arrayListOf<String>()

        GlobalScope.launch(Dispatchers.IO) {
            // Sets device and the local service URL before any point is read. The returned file
            // result is not used here.
            fetchHaystackFile(deviceId)
            haytackEntityModelList?.let {
                for (item in haytackEntityModelList) {
                    // Only entities that carry the point marker tag are considered. Every entity
                    // must have tags.
                    if (item.tags!!.containsKey(EntityType.POINT.value)) {

                        // With refreshData, every point is read here, whatever its category,
                        // before its visibility is decided, so the visibility check below sees the
                        // new values.
                        item.tags!![TagType.ID.value]?.let {
                            parameterId = (item.tags!![TagType.ID.value] as? HaystackRef)?.value
                                ?: ""
                            if (refreshData) {
                                val value = getLocalParameterValue(parameterId)
                                value?.let {
                                    mPointLocalResponseMap[parameterId] = value
                                }
                            }
                        }

                        val isAccessLevelVisible = haystackManager.determineRowVisibility(
                            haystackEntityModel = item,
                            accessLevel = (item.tags!![TagType.ACCESS_LEVEL.value] as? HaystackString)?.value,
                            mParameterValueMap = mPointLocalResponseMap
                        )
                        // Every point must carry an equipRef ref with a value. Otherwise the cast
                        // or the !! throws and the coroutine ends before fetchLocalParameterValues
                        // is called.
                        val equipRef =
                            (item.tags!![TagType.EQUIP_REF.value] as HaystackRef).value!!

                        if (item.tags!!.containsKey(EntityType.POINT.value)
                            && category == equipRef
                            && isAccessLevelVisible
                        ) {
                            item.tags!![TagType.ID.value]?.let {
                                parameterId = (item.tags!![TagType.ID.value] as? HaystackRef)?.value
                                    ?: ""
                                parameterIds.add(parameterId)
                                if (refreshData) {
                                    val value = getLocalParameterValue(parameterId)
                                    value?.let {
                                        mPointLocalResponseMap[parameterId] = value
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Called from the IO coroutine, so the cached path of that method also runs off the
            // main thread.
            fetchLocalParameterValues(
                parameters = parameterIds,
                category = category,
                isRefresh = refreshData
            )
        }
    }

    /**
     * Loads the stored device, points the local service at it and fetches its haystack file.
     */
    internal suspend fun fetchHaystackFile(deviceId: String): NetworkRequestResult<ResponseBody?>? {
        val device = persistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
        // Overwritten even with null, so later reads of firmwareId and manufacturer see null.
        this.device = device
        if (device == null) {
            return null
        }
        // The URL is set before the file request is made.
        localService.setUrl(device.url)
        var result: NetworkRequestResult<ResponseBody?>? = null
        // Without a pairing token the result stays null, the same as when there is no device.
        device.pairingToken?.let { pairingToken ->
            result = localService.fetchDeviceHaystackFile(pairingToken, device.serialNumber)
        }
        Log.d(
            "localCommunication::OperatingInfoRepository::fetchHaystackFile():: ",
            "result.data:: $result"
        )
        return result
    }

    /**
     * Builds one row per visible point of the category from mHaystackEntityList, with the group
     * title and id from its first entity. Returns an empty list when the entity list is unset.
     */
    fun createLocalInfoProps(
        category: String, firmwareTextIds: List<FirmwareTextIdResponse>?
    ): ArrayList<OperatingInfoProps> {

        Log.d(
            "localCommunication::OperatingInfoRepository::" +
                    "createLocalInfoProps():: ", "firmwareTextIds:: " +
                    "$firmwareTextIds; category:: $category"
        )

        val operatingInfoList = arrayListOf<OperatingInfoProps>()
        // The text id may be stored as a string or a number; a number such as 1234.0 becomes
        // "1234". A missing text id gives "".
        val groupDescTextId =
            when (val groupTextData =
                mHaystackEntityList.value?.getOrNull(0)?.tags?.get(TagType.DESC_TEXT_ID.value)) {
                is HaystackString -> groupTextData.value
                is HaystackNumber -> groupTextData.value?.toInt().toString()
                else -> null
            } ?: ""
        var groupDesc = ""
        // When several text rows match, the last one wins.
        firmwareTextIds?.forEach {
            if (it.id == groupDescTextId && groupDescTextId.isNotEmpty()) groupDesc = it.text
        }
        // Fallback order: firmware text, then the desc tag, then the label "textId: " followed by
        // the id.
        if (groupDesc.isEmpty()) {
            groupDesc =
                (mHaystackEntityList.value?.getOrNull(0)?.tags?.get(TagType.DESC.value) as? HaystackString)?.value
                    ?: "textId: $groupDescTextId"
        }
        // With no text id and no desc, the "textId: " label set above is replaced by a dash.
        if (groupDescTextId.isEmpty()) {
            if ((mHaystackEntityList.value?.getOrNull(0)?.tags?.get(TagType.DESC.value) as? HaystackString)?.value
                    .isNullOrEmpty()
            ) groupDesc = "–"
        }
        val groupId =
            (mHaystackEntityList.value?.firstOrNull()?.tags?.get(TagType.ID.value) as? HaystackRef)?.value
                ?: ""

        mHaystackEntityList.value?.forEach {

            val point = it.tags!!
            // Visibility is computed for every entity, including those that are not points.
            val access = point[TagType.ACCESS_LEVEL.value] as? HaystackString
            // Visibility here is checked against the local response map.
            val isAccessLevelVisible = haystackManager.determineRowVisibility(
                haystackEntityModel = it,
                accessLevel = access?.value,
                mParameterValueMap = mPointLocalResponseMap
            )

            if (point.containsKey(EntityType.POINT.value)) {
                (point[TagType.EQUIP_REF.value] as HaystackRef).value!!.let { equipRef ->
                    if (category == equipRef && isAccessLevelVisible) {

                        val enumValues = arrayListOf<EnumValuesProps>()
                        val textId =
                            (point[TagType.DESC_TEXT_ID.value] as? HaystackString)?.value
                                ?: (point[TagType.DESC_TEXT_ID.value] as? HaystackNumber)?.value?.toInt().toString()
                        // Text ids and values are comma lists paired by index. For example,
                        // enumTextId "10, 11" and enumVal "0,1" give option "1" for text row "11".
                        // enumVals must be at least as long as any matched index reaches, or
                        // indexing throws.
                        val enumTextIds =
                            (point[TagType.ENUM_TEXT_ID.value] as? HaystackString)?.value?.trim()
                                ?.split(",")?.map { it.trim() }
                        val enumVals = (point[TagType.ENUM_VAL.value] as? HaystackString)?.value?.split(",")?.map { it.trim() }
                        var textIdDesc = ""
                        // Options come out in firmware text order, not enum list order, and a text
                        // id listed twice adds two options.
                        firmwareTextIds?.forEach { textRow ->
                            if (textRow.id == textId && textId.isNotEmpty()) textIdDesc =
                                textRow.text

                            enumTextIds?.forEachIndexed { index, enumText ->
                                if (enumText == textRow.id && enumVals != null)
                                    enumValues.add(
                                        EnumValuesProps(
                                            value = enumVals[index],
                                            text = textRow.text
                                        )
                                    )

                            }
                        }
                        if (textIdDesc.isEmpty()) {
                            textIdDesc = (point[TagType.DESC.value] as? HaystackString)?.value
                                ?: "textId: $textId"
                        }
                        if (textId.isEmpty()) {
                            if ((point[TagType.DESC.value] as? HaystackString)?.value.isNullOrEmpty()) {
                                textIdDesc = "–"
                            }
                        }
                        val unit = (point[TagType.UNIT.value] as? HaystackString)?.value ?: ""
                        val id = (point[TagType.ID.value] as? HaystackRef)?.value ?: ""
                        // Defaults of scale 1.0, decimals 0 and intercept 0 leave the value
                        // unchanged by scaling. Decimals are truncated to Int.
                        val scaleVal = (point[TagType.SCALE_VAL.value] as? HaystackNumber)?.value ?: 1.0
                        val decimal = (point[TagType.DECIMALS.value] as? HaystackNumber)?.value ?: 0.0
                        val interceptVal = (point[TagType.INTERCEPT_VAL.value] as? HaystackNumber)?.value ?: 0.0
                        val description = (point[TagType.PRESENTATION.value] as? HaystackRef)?.value ?: ""
                        operatingInfoList.add(
                            OperatingInfoProps(
                                title = textIdDesc,
                                unit = unit,
                                displayValue = "",
                                deviceName = groupDesc,
                                category = category,
                                deviceId = groupId,
                                parameterId = id,
                                enumValues = enumValues,
                                scaleValue = scaleVal,
                                decimals = decimal.toInt(),
                                interceptValue = interceptVal,
                                presentationType = description
                            )
                        )
                    }
                }
            }
        }

        Log.d(
            "localCommunication::OperatingInfoRepository::" +
                    "createLocalInfoProps():: ", "operatingInfoList:: $operatingInfoList"
        )

        return operatingInfoList
    }

    /**
     * With a list given, it is stored and SUCCESS is posted at once. Without one, the overload
     * runs on IO and any throwable posts ERROR_LOADING.
     */
    override fun fetchOperatingInfoLocally(
        category: String,
        haystackEntityModel: List<HaystackEntityModel>?
    ) {

        Log.d(
            "localCommunication::OperatingInfoRepository::fetchOperatingInfoLocally():: ",
            "HaystackEntityModel:: $haystackEntityModel"
        )

        Log.d(
            "localCommunication::OperatingInfoRepository::fetchOperatingInfoLocally():: ",
            "groupId:: $category"
        )

        mNetworkState.postValue(NetworkState.START)

        if (haystackEntityModel != null) {
            // LiveData.setValue must run on the main thread, so callers that pass a list must call
            // this from the main thread.
            mHaystackEntityList.value = haystackEntityModel
            mLocalOperatingInfoObservable.value =
                LocalOperatingInfoListProps(mHaystackEntityList.value!!)
            mNetworkState.postValue(NetworkState.SUCCESS)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Reads the device's haystack file; its entities reach the same LiveData.
                    fetchOperatingInfoLocally(category)
                } catch (exception: Throwable) {
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }
            }
        }
    }

    /**
     * STOP is posted only if a fetch job was ever created. The field is not cleared, so later
     * calls post STOP again. Setting the rows with .value requires the main thread.
     */
    override fun removeInfoProps() {
        job?.let {
            it.cancel()
            mNetworkState.postValue(NetworkState.STOP)
        }
        mOperatingInfoProps.value = arrayListOf()
    }

    /**
     * Reads one point of the paired device on the LAN; the response maps the point id to its value.
     */
    private suspend fun getLocalParameterValue(pointId: String): String? =
        (fetchLocalPointValue(pointId) as? NetworkRequestResult.Success)?.data?.string()?.let {
            // Only a Success result with a body is parsed. The body must be a JSON object; for
            // example {"p1":"21.5"} read for "p1" gives "21.5". A missing key gives null, and a
            // non-object body throws from asJsonObject.
            JsonParser.parseString(it).asJsonObject.get(pointId)?.asString
        }
}
