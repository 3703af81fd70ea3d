/*
 * Builds and refreshes the settings menu of one local device and publishes it through LiveData
 * fields for observers. fetchMenu must run first: it records the menu id and simplified flag and
 * loads mDevice, whose token, serial number and URL every later request uses. The complete menu is
 * requested from localService, and on error the code falls back to a simplified menu built from
 * Haystack entities. In that simplified path getMenuRows filters the entities of one menu, reads
 * parameter values through mParameterValueMap and turns each entity into a typed Row. Parameter
 * changes and event actions reuse the stored menu id and flag to refresh the same menu afterwards.
 */
package com.welmevik.devicemenusystem.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.core.utils.ParameterType
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.common.ParameterEnumValues
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.CompareType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.Metadata
import com.welmevik.network.model.menu.Option
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.menu.Value
import com.welmevik.network.model.menu.VariableType
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Menu source and state holder for a device reached through ILocalService; the Haystack entity
 * list, when present, is the data for the simplified menu.
 */
class LocalDeviceMenuSystemManager(
    private val localService: ILocalService,
    private val deviceDiscoveryPersistence: IDeviceDatabaseProvider,
    private val converter: IMenuConverter,
    private val menuUnitConverter: IMenuUnitConverter
) : IDeviceMenuSystemManager {

    /**
     * Assigned only by the IO job in fetchMenu; any request method that runs before that job
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mDevice: DeviceEntity
    /**
     * Menu shown last, reused by changeParameterValue and sendEventAction to refresh after a
     * write.
     */
    private var mMenuId: Long = 0
    private val mHayStackEntityList = MutableLiveData<List<HaystackEntityModel>>()
    override val hayStackEntityList: LiveData<List<HaystackEntityModel>> = mHayStackEntityList

    private val mRepositoryStatesStates: MutableLiveData<DeviceMenuRepositoryStates> =
        MutableLiveData()
    override val repositoryStatesStates: LiveData<DeviceMenuRepositoryStates> =
        mRepositoryStatesStates
    private val mCurrentMenuItem: MutableLiveData<MenuItemResponse> = MutableLiveData()
    override val currentMenuItem: LiveData<MenuItemResponse> = mCurrentMenuItem

    private val mDateTime: MutableLiveData<DateTimeProps> = MutableLiveData()
    override val dateTime: LiveData<DateTimeProps> = mDateTime

    private val mHasSimplifiedMenuSystem = MutableLiveData<Boolean>()
    override val hasSimplifiedMenuSystem: LiveData<Boolean> = mHasSimplifiedMenuSystem

    private val mIsMenuAvailable = MutableLiveData<Boolean>()
    override val isMenuAvailable: LiveData<Boolean> = mIsMenuAvailable

    /**
     * Parameter values as strings, keyed by entity id value; every row setup function reads its
     * current value from here and uses 0 or an empty string when a key is absent.
     */
    private val mParameterValueMap: MutableMap<String, String> = mutableMapOf()

    /**
     * The LOADING state is set with value, not postValue, so this must be called on the main
     * thread; the loading work then moves to IO.
     */
    override fun fetchDateTimeParameters() {
        mRepositoryStatesStates.value = DeviceMenuRepositoryStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            loadDateTimeParameters(this@LocalDeviceMenuSystemManager)
        }
    }


    /**
     * Same threading as fetchDateTimeParameters: LOADING is set synchronously, the update runs on
     * IO.
     */
    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
        mRepositoryStatesStates.value = DeviceMenuRepositoryStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            updateDateTimeValues(this@LocalDeviceMenuSystemManager, dateTimeRequest)
        }
    }

    /**
     * On Success the current menu is re-fetched silently along the active path when needUpdates is
     * set, and DATA_CHANGED is posted after that refresh call returns. A SuccessWithoutBody result
     * posts no state.
     */
    override fun changeParameterValue(
        parameterId: Long,
        changeValue: RawParameters,
        needUpdates: Boolean
    ) {
        //Post changed parameter to the local device

        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult =
                localService.changeValue(
                    mDevice.token,
                    mDevice.serialNumber,
                    parameterId,
                    changeValue.value
                )

            when (networkRequestResult) {
                is NetworkRequestResult.Success -> {
                    if (needUpdates) {
                        // Read on the IO thread; the value is whatever fetchMenu's main-thread
                        // launch last stored.
                        if (hasSimplifiedMenuSystem.value == true) {
                            fetchSimplifiedMenu(mMenuId, true)
                        } else {
                            fetchCompleteMenu(mMenuId, true)
                        }
                    }
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.DATA_CHANGED)
                }

                is NetworkRequestResult.Error -> {
                    handleErrorState(networkRequestResult)
                }
                is NetworkRequestResult.SuccessWithoutBody -> {}
            }
        }
    }

    /**
     * A non-null error code that isDeviceConnected rejects maps to DEVICE_DISCONNECTED; a null
     * code or an accepted code maps to ERROR. postValue lets this run from IO coroutines.
     */
    private fun handleErrorState(error: NetworkRequestResult.Error) {
        val errorCode = error.errorCode
        val errorState =
            if (errorCode != null && !isDeviceConnected(errorCode)) {
                DeviceMenuRepositoryStates.DEVICE_DISCONNECTED
            } else {
                DeviceMenuRepositoryStates.ERROR
            }
        mRepositoryStatesStates.postValue(errorState)
    }

    /**
     * Same mapping as handleErrorState except that the fallback state is ERROR_UPDATING, used
     * after a failed event action.
     */
    private fun handleErrorUpdatingState(error: NetworkRequestResult.Error) {
        val errorCode = error.errorCode
        val errorState =
            if (errorCode != null && !isDeviceConnected(errorCode)) {
                DeviceMenuRepositoryStates.DEVICE_DISCONNECTED
            } else {
                DeviceMenuRepositoryStates.ERROR_UPDATING
            }
        mRepositoryStatesStates.postValue(errorState)
    }

    /**
     * Starts two independent coroutines with no ordering between them: one on Main stores the menu
     * id, flag and entity list, one on IO loads the device and fetches the menu.
     */
    override fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silent: Boolean,
        isSimplifiedMenuFlow: Boolean
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Stored for later refreshes after parameter changes and events.
            mMenuId = menuId
            mHasSimplifiedMenuSystem.value = isSimplifiedMenuFlow
            mHayStackEntityList.value = hayStack
        }

        GlobalScope.launch(Dispatchers.IO) {
            // mDevice must be loaded here before any request, since the fetch functions below read
            // its token and serial number.
            mDevice = deviceDiscoveryPersistence.getDeviceDao().getDevice(
                deviceId,
                System.currentTimeMillis()
            )

            // The service URL is set from the device record before the first request of this job.
            localService.setUrl(mDevice.url)

            // Reads the flag passed in, not the LiveData that the Main launch above sets later.
            if (isSimplifiedMenuFlow) {
                fetchSimplifiedMenu(menuId, silent)
            } else {
                fetchCompleteMenu(menuId, silent)
            }
        }
    }

    /**
     * With a non-null entity list the menu is built locally and the menu is flagged as simplified
     * and available; with a null list the Haystack file is downloaded instead. LOADING is posted
     * only when silent is false.
     */
    private suspend fun fetchSimplifiedMenu(menuId: Long, silent: Boolean) {
        if (!silent) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
        }

        if (mHayStackEntityList.value != null) {
            mapEntityToMenuItem(menuId)
            mHasSimplifiedMenuSystem.postValue(true)
            mIsMenuAvailable.postValue(true)
        } else {
            fetchHaystackFile(
                mDevice.token,
                mDevice.serialNumber,
                menuId
            )
        }
    }

    /**
     * The download runs on the calling coroutine, and its result is handed with menuId to
     * handleHaystackFileFetched on the Main dispatcher.
     */
    private suspend fun fetchHaystackFile(
        token: String,
        deviceId: String,
        menuId: Long
    ) {
        val networkRequestResult =
            localService.fetchDeviceHaystackFile(
                token,
                deviceId
            )
        GlobalScope.launch(Dispatchers.Main) {
            handleHaystackFileFetched(networkRequestResult, menuId)
        }
    }

    /**
     * Success hands the response to handleCompleteMenuFetched on Main, Error falls back to the
     * simplified menu with the same menuId and silent flag, and SuccessWithoutBody posts nothing,
     * so a non-silent LOADING state is left as it is.
     */
    private suspend fun fetchCompleteMenu(menuId: Long, silent: Boolean) {
        if (!silent) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
        }

        val networkRequestResult =
            localService.fetchMenuItems(mDevice.token, mDevice.serialNumber, menuId.toString())
        when (networkRequestResult) {
            is NetworkRequestResult.SuccessWithoutBody -> {
                //no actions needed
            }
            is NetworkRequestResult.Success -> {
                GlobalScope.launch(Dispatchers.Main) {
                    handleCompleteMenuFetched(networkRequestResult)
                }
                // LOADING_FINISH is posted right after the Main launch is queued, not after the
                // handler finishes.
                if (!silent) {
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING_FINISH)
                }
            }
            is NetworkRequestResult.Error -> {
                fetchSimplifiedMenu(menuId, silent)
            }
        }
    }

    /**
     * Picks the first entity whose id, parsed as Int, equals menuId, e.g. menuId 12 matches entity
     * id "12". A non-numeric id makes toInt throw. If nothing matches, no menu item is posted, yet
     * LOADING_FINISH is still posted.
     */
    private fun mapEntityToMenuItem(menuId: Long) {
        val menuEntity = mHayStackEntityList.value?.firstOrNull {
            it.entityId?.value?.toInt() == menuId.toInt()
        }

        // getMenuRows suspends, so the item is built in an IO coroutine and delivered with
        // postValue.
        GlobalScope.launch(Dispatchers.IO) {
            menuEntity?.let {
                mCurrentMenuItem.postValue(
                    MenuItemResponse(
                        data = Data(),
                        tree = mutableListOf(),
                        tip = Text(value = it.getValueOf(TagType.HELP.value)),
                        metaData = it.id,
                        type = MenuType.MENU_TYPE_LIST,
                        title = Text(value = it.getValueOf(TagType.DESC.value)),
                        menuName = it.getValueOf(TagType.MENU_NAME.value),
                        rows = getMenuRows(menuId.toInt()),
                        rowType = RowType.MENU.value,
                        orderingNumber = 0
                    )
                )
            }
        }
        // Posted without waiting for the launched job above.
        mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING_FINISH)
    }

    /**
     * True when unit equals the imperial or metric unit of either TEMPERATURE or
     * DELTA_TEMPERATURE.
     */
    private fun isTemperatureUnit(unit: String): Boolean {
        return unit == AvailableSystemUnits.TEMPERATURE.imperialUnits
                || unit == AvailableSystemUnits.TEMPERATURE.metricUnits
                || unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits
                || unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits
    }

    /**
     * Turns the comma-separated ENUM_VAL and ENUM_TEXT tags into one Option per value, in order.
     * Example: "0,1,2" with "Off,Low,High" gives options 0/Off, 1/Low and 2/High, and a cached "2"
     * selects value 2. ENUM_TEXT needs at least as many entries as ENUM_VAL, else indexing throws.
     */
    private fun setUpOptionRowData(currentRow: Row, entity: HaystackEntityModel): Row {
        val rowOptions = arrayListOf<Option>()
        // entityId must be non-null; a cached string that is not a whole number, such as "1.5",
        // makes toLong throw.
        val cachedParameter = mParameterValueMap[entity.entityId!!.value]?.toLong() ?: 0

        currentRow.type = RowType.OPTIONS_GROUP
        currentRow.options = rowOptions
        currentRow.value = Value(cachedParameter, true, "", VariableType.INTEGER.value, 0)

        val entityOptions = entity.getValueOf(TagType.ENUM_VAL.value)
        // split does not trim, so "0, 1" yields " 1", which makes s.toInt throw.
        val entityOptionsValues = entityOptions.split(',')
        val entityOptionsText = entity.getValueOf(TagType.ENUM_TEXT.value).split(',')

        entityOptionsValues.forEachIndexed { index, s ->
            rowOptions.add(
                Option(
                    CompareType.ERR_UNKNOWN,
                    Data(),
                    true,
                    0L,
                    false,
                    emptyList(),
                    Text(true, 0L, entityOptionsText[index], VariableType.STRING.value),
                    "",
                    s.toInt(),
                    true,
                    0L,
                    false,
                    Text(),
                    "",
                    Text()
                )
            )
        }
        return currentRow
    }

    /**
     * Builds a bounded numeric row. Step, min, max and the cached value pass through
     * menuUnitConverter with the entity's UNIT, each with the flag false. Both MIN_VAL and MAX_VAL
     * are parsed unconditionally; getMenuRows reaches this only after checking both tags.
     */
    private fun setUpNumericalRowData(currentRow: Row, entity: HaystackEntityModel): Row {
        val cachedParameter = mParameterValueMap[entity.entityId!!.value]?.toLong() ?: 0
        val options = arrayListOf<ParameterEnumValues>()

        currentRow.type = RowType.NUMERICAL
        currentRow.value = Value(cachedParameter, true, "", VariableType.INTEGER.value, 0)

        // Parsed as Float, then truncated, so "2.0" gives 2; a missing tag gives 1.
        val step = if (entity.tags.containsKey(TagType.STEP_VAL.value)) {
            entity.getValueOf(TagType.STEP_VAL.value).toFloat().toInt()
        } else {
            1
        }

        val scale = if (entity.tags.containsKey(TagType.SCALE_VAL.value)) {
            entity.getValueOf(TagType.SCALE_VAL.value).toFloat()
        } else {
            null
        }

        // Decimal places shown, 0 when the tag is missing.
        val decimalRounding = if (entity.tags.containsKey(TagType.DECIMALS.value)) {
            entity.getValueOf(TagType.DECIMALS.value).toFloat().toInt()
        } else {
            0
        }

        val convertedStepValue = menuUnitConverter.handleStepValue(
            entity.getValueOf(TagType.UNIT.value),
            step
        )

        // Truncated to Long before conversion, e.g. "-10.7" becomes -10, and the converted result
        // is cut back to Int.
        val minValue = menuUnitConverter.handleSystemDataConversion(
            entity.getValueOf(TagType.MIN_VAL.value).toFloat().toLong(),
            entity.getValueOf(TagType.UNIT.value),
            false
        ).toInt()

        val maxValue = menuUnitConverter.handleSystemDataConversion(
            entity.getValueOf(TagType.MAX_VAL.value).toFloat().toLong(),
            entity.getValueOf(TagType.UNIT.value),
            false
        ).toInt()

        val cachedParameterWithUnits = menuUnitConverter.handleSystemDataConversion(
            cachedParameter,
            entity.getValueOf(key = TagType.UNIT.value),
            false
        )


        // scaled carries the converted cached value while unit keeps the raw UNIT string;
        // conversion comes from handleSystemUnitConversion.
        currentRow.metadata = Metadata(
            step = convertedStepValue,
            decimalPrecision = decimalRounding,
            scaled = cachedParameterWithUnits,
            hasLimit = true,
            max = maxValue,
            min = minValue,
            conversion = menuUnitConverter.handleSystemUnitConversion(
                entity.getValueOf(TagType.UNIT.value),
                false
            ),
            valueType = VariableType.INTEGER,
            unit = entity.getValueOf(TagType.UNIT.value),
            scale = scale
        )

        val entityOptions = entity.getValueOf(TagType.ENUM_VAL.value)
        val entityOptionsText = entity.getValueOf(TagType.ENUM_TEXT.value)
        // Labels are attached only when both lists have more than one entry; a single value such
        // as "5" yields a list of size 1 and is skipped.
        if (entityOptions.split(',').size > 1 && entityOptionsText.split(',').size > 1) {
            val entityOptionsValues = entityOptions.split(',')
            val entityOptionsText = entityOptionsText.split(',')
            entityOptionsValues.forEachIndexed { index, s ->
                options.add(
                    ParameterEnumValues(
                        s,
                        entityOptionsText[index],
                        null
                    )
                )
            }
            currentRow.metadata.enumValues = options
        }

        return currentRow
    }

    /**
     * Fills the existing value in place with the cached string or "". numeric becomes true only
     * for TEXT_INPUT "numbers", and any other non-empty value sets it false. regex and inputHelper
     * are overwritten only when their tags are non-empty.
     */
    private fun setUpTextSettingRowData(currentRow: Row, entity: HaystackEntityModel): Row {
        currentRow.type = RowType.TEXT_SETTINGS
        currentRow.value.stringValue = mParameterValueMap[entity.entityId!!.value] ?: ""

        if (entity.getValueOf(TagType.TEXT_INPUT.value).isNotEmpty()) {
            currentRow.numeric = entity.getValueOf(TagType.TEXT_INPUT.value) == "numbers"
        }

        if (entity.getValueOf(TagType.TEXT_REGEX.value).isNotEmpty()) {
            currentRow.regex = entity.getValueOf(TagType.TEXT_REGEX.value)
        }

        if (entity.getValueOf(TagType.TEXT_HELPER.value).isNotEmpty()) {
            currentRow.inputHelper = entity.getValueOf(TagType.TEXT_HELPER.value)
        }
        // Set every time, even when MAX_LENGTH is empty.
        currentRow.metadata.variableSize = entity.getValueOf(TagType.MAX_LENGTH.value)

        return currentRow
    }

    /**
     * Read-only row. KIND "Number" reads the cached value as Long, and any other kind reads it as
     * a string. Example: KIND "Str" with cached "Auto" gives stringValue "Auto" and rawValue 0.
     */
    private fun setUpInfoRowData(currentRow: Row, entity: HaystackEntityModel): Row {
        var stringValue = ""
        var rawValue: Long = 0
        val kind = when (entity.getValueOf(TagType.KIND.value)) {
            "Number" -> VariableType.INTEGER
            else -> VariableType.STRING
        }

        when (kind) {
            VariableType.STRING -> stringValue = mParameterValueMap[entity.entityId!!.value] ?: ""
            VariableType.INTEGER -> rawValue =
                mParameterValueMap[entity.entityId!!.value]?.toLong() ?: 0
            else -> {

            }
        }


        currentRow.type = RowType.INFO_PARAMETER
        currentRow.value = Value(
            rawValue,
            true,
            stringValue,
            kind.value,
            0
        )

        // For string kinds rawValue stays 0, so scaled is the conversion of 0.
        currentRow.metadata = Metadata(
            scaled = menuUnitConverter.handleSystemDataConversion(
                rawValue,
                entity.getValueOf(TagType.UNIT.value),
                false
            ),
            hasLimit = false,
            strVal = stringValue,
            siUnit = menuUnitConverter.handleSystemUnitConversion(
                entity.getValueOf(TagType.UNIT.value),
                false
            ),
            valueType = kind
        )

        return currentRow
    }

    /**
     * Toggle state is the cached value as Long, 0 when nothing is cached.
     */
    private fun setUpBooleanRowData(currentRow: Row, entity: HaystackEntityModel): Row {
        currentRow.type = RowType.BOOLEAN
        currentRow.value = Value(
            mParameterValueMap[entity.entityId!!.value]?.toLong() ?: 0,
            true,
            "",
            VariableType.INTEGER.value,
            0
        )
        return currentRow
    }

    /**
     * Selects entities whose MENU_REF equals the menu id as text, keeps the first entity for each
     * id, builds one row per entity by presentation or marker and returns them sorted. The !!
     * throws if the entity list is null.
     */
    private suspend fun getMenuRows(menuId: Int): List<Row> {
        val menuRow = mHayStackEntityList.value?.filter {
            it.tags[TagType.MENU_REF.value] != null
                    && it.getValueOf(TagType.MENU_REF.value) == menuId.toString()
        }?.distinctBy { it.entityId!!.value }!!

        // Runs before any row is built, because every setup function below reads
        // mParameterValueMap.
        fetchAllParameterValue(menuRow)

        val rowList = mutableListOf<Row>()
        // Each entity starts as a LINK row; the branches below replace or modify it by its
        // presentation or markers.
        menuRow.forEach { entity ->
            var currentRow = Row(
                Data(),
                true,
                0L,
                false,
                emptyList(),
                Metadata(
                    siUnit = entity.getValueOf(TagType.UNIT.value),
                    valueType = VariableType.STRING
                ),
                arrayListOf(),
                entity.entityId?.value?.toLong() ?: 0L,
                Text(value = entity.getValueOf(TagType.DESC.value)),
                RowType.LINK,
                Value(
                    0L,
                    true,
                    entity.entityId.toString(),
                    "",
                    0L
                ),
                entity.tags[TagType.DEPENDS_ON.value].let {
                    // This boolean is true when DEPENDS_ON is not a HaystackMap, the map is empty
                    // or the first key has no list; otherwise it is true only if an entry equals
                    // the cached value of the parameter named by that key. Only the first key is
                    // checked. Example: key "42" with entries "1" and "2" and cache "42" = "2"
                    // gives true, cache "3" gives false.
                    val dependencyMap = if (it is HaystackMap) {
                        it.value ?: mutableMapOf()
                    } else {
                        mutableMapOf()
                    }
                    dependencyMap.keys.firstOrNull()?.run {
                        dependencyMap[this]?.any { depValue ->
                            depValue == mParameterValueMap[this]
                        } ?: true
                    } ?: true
                },
                0L,
                false,
                Text(),
                "",
                null,
                null,
                null,
                Text(),
                entity.entityId?.value?.toLong(),
                false,
                null,
                null,
                0L,
                entity.getValueOf(TagType.MENU_NAME.value).ifEmpty { "" },
                true,
                false,
                false,
                entity.getValueOf(TagType.MENU_PRIORITY.value),
                entity.hasMarker(TagType.HAYSTACK_REFRESH.value)
            )

            // PLUSMINUS without both MIN_VAL and MAX_VAL, and OPTION or MULTI_OPTION_VAL without
            // both ENUM_VAL and ENUM_TEXT, hit return@forEach, so those entities produce no row at
            // all.
            when (entity.getValueOf(TagType.PRESENTATION.value)) {
                ParameterType.TOGGLE.value -> {
                    currentRow = setUpBooleanRowData(currentRow, entity)
                }
                ParameterType.PLUSMINUS.value -> {
                    when {
                        //numeric value
                        entity.tags.containsKey(TagType.MIN_VAL.value) && entity.tags.containsKey(
                            TagType.MAX_VAL.value
                        ) -> {
                            currentRow = setUpNumericalRowData(currentRow, entity)
                        }
                        else -> {
                            return@forEach
                        }
                    }
                }

                ParameterType.TEXT_BOX.value -> {
                    currentRow = setUpTextSettingRowData(currentRow, entity)
                }

                ParameterType.OPTION.value,
                ParameterType.MULTI_OPTION_VAL.value,
                -> {
                    when {
                        entity.tags.containsKey(TagType.ENUM_VAL.value) && entity.tags.containsKey(
                            TagType.ENUM_TEXT.value
                        ) -> {
                            currentRow = setUpOptionRowData(currentRow, entity)
                        }
                        else -> {
                            return@forEach
                        }
                    }
                }

                else -> {
                    // Entities with no known presentation are sorted by marker: EVENT, then MENU,
                    // then read-only POINT, then writable POINT.
                    if (entity.hasMarker(EntityType.EVENT.value)) {
                        val currentEntityEventIdAsLong =
                            entity.getValueOf(TagType.EVENT_ID.value).toFloat().toLong()
                        currentRow.type = RowType.EVENT
                        currentRow.eventId = currentEntityEventIdAsLong
                    } else if (entity.hasMarker(EntityType.MENU.value)) {
                        // menu entries stay link rows
                    } else if (entity.hasMarker(EntityType.POINT.value) and !entity.hasMarker(TagType.WRITABLE.value)
                    ) {
                        currentRow = setUpInfoRowData(currentRow, entity)
                    } else if (entity.hasMarker(EntityType.POINT.value) and entity.hasMarker(
                            TagType.WRITABLE.value
                        )
                    ) {
                        entity.hasMarker(TagType.HAYSTACK_REFRESH.value)

                        // A writable point whose range is exactly 0..1 is shown as a toggle. Any
                        // other range is shown as a number; both bounds must be present.
                        if (entity.tags.containsKey(TagType.MIN_VAL.value) && entity.tags.containsKey(TagType.MAX_VAL.value)) {
                            // Both bounds are truncated, so "0.0" and "1.0" count as 0 and 1 for
                            // the toggle check.
                            val minValue = entity.getValueOf(TagType.MIN_VAL.value).toFloat().toInt()
                            val maxValue = entity.getValueOf(TagType.MAX_VAL.value).toFloat().toInt()
                            if (minValue == 0 && maxValue == 1) {
                                currentRow = setUpBooleanRowData(currentRow, entity)
                            } else {
                                currentRow = setUpNumericalRowData(currentRow, entity)
                            }

                        } else if (entity.tags.containsKey(TagType.ENUM_VAL.value) && entity.tags.containsKey(
                                TagType.ENUM_TEXT.value
                            )
                        ) {
                            // Without a range, ENUM_VAL with ENUM_TEXT gives a selectable option
                            // list.
                            currentRow = setUpOptionRowData(currentRow, entity)
                        } else if (entity.tags.containsKey(TagType.ENUM_VAL.value) &&
                            !entity.tags.containsKey(TagType.ENUM_TEXT.value)
                        ) {
                            // Enum values with no labels are shown as a read-only info row.
                            currentRow = setUpInfoRowData(currentRow, entity)
                        } else {
                            // Any other writable point becomes a free-text setting.
                            currentRow = setUpTextSettingRowData(currentRow, entity)
                        }

                    } else {
                        // Entities that are neither points nor events nor menus are shown
                        // read-only.
                        currentRow = setUpInfoRowData(currentRow, entity)
                    }
                }
            }
            rowList.add(currentRow)
        }

        // Sorted by orderingNumber, with ties broken by orderValue and then by id.
        return rowList.sortedWith(
            compareBy<Row> { it.orderingNumber }.thenBy { it.orderValue }.thenBy { it.id }
        )
    }

    /**
     * LOADING is posted from IO here, unlike the date-time methods. A Success with a body posts no
     * further state. SuccessWithoutBody refreshes the current menu, silently in the simplified
     * path and with loading states in the complete path, then posts DATA_CHANGED. Error maps to
     * ERROR_UPDATING or DEVICE_DISCONNECTED.
     */
    override fun sendEventAction(eventId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
            val networkRequestResult =
                localService.sendEventAction(
                    mDevice.token, mDevice.serialNumber, eventId.toString()
                )
            when (networkRequestResult) {
                is NetworkRequestResult.Success -> {
                    //no actions needed
                }
                is NetworkRequestResult.SuccessWithoutBody -> {
                    if (hasSimplifiedMenuSystem.value == true) {
                        fetchSimplifiedMenu(mMenuId, true)
                    } else {
                        fetchCompleteMenu(mMenuId, false)
                    }
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.DATA_CHANGED)
                }
                is NetworkRequestResult.Error -> {
                    handleErrorUpdatingState(networkRequestResult)
                }
            }
        }
    }
}
