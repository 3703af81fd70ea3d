package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.authorization.getValueOf
import com.welmevik.core.utils.ParameterType
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.utils.handleErrorState
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.AccessLevelType
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.haystackparser.valuetypes.HaystackNestedMap
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.common.ParameterEnumValues
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.CompareType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.Metadata
import com.welmevik.network.model.menu.Option
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.menu.Value
import com.welmevik.network.model.menu.VariableType
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.util.concurrent.Executors

/**
 * The `LocalDeviceMenuSystemManager` class is responsible for managing the device menu system when interacting with devices
 * in local network mode. It provides functionality for fetching menu data, updating parameter values, and managing device menu settings.
 *
 * @property localService An instance of `ILocalService` used for local device communication.
 * @property fileUtil An instance of `IFileUtil` for file-related operations.
 * @property persistence An instance of `IDeviceDatabaseProvider` for accessing the device database.
 * @property converter An instance of `IMenuConverter` for converting menu data.
 * @property menuUnitConverter An instance of `IMenuUnitConverter` for converting menu unit data.
 * @property haystackManager An instance of `IHaystackManager` for managing Haystack entities.
 * @property coroutineScope An instance of `ICustomCoroutineScope` for managing coroutines.
 */
class LocalDeviceMenuSystemManager(
    internal val localService: ILocalService,
    private val fileUtil: IFileUtil,
    private val persistence: IDeviceDatabaseProvider,
    internal val converter: IMenuConverter,
    internal val menuUnitConverter: IMenuUnitConverter,
    internal val haystackManager: IHaystackManager,
    private val coroutineScope: ICustomCoroutineScope,
) : IDeviceMenuSystemManager {
    internal var mDevice: DeviceEntity? = null
    internal var mMenuId = 0L
    private var manufacturer: String? = null
    private var mCurrentMenuId = 0
    internal val mHayStackEntityList = MutableLiveData<List<HaystackEntityModel>>()
    internal val mRepositoryStatesStates = MutableLiveData<DeviceMenuRepositoryState>()
    internal val mCurrentMenuItem = MutableLiveData<MenuItemResponse>()
    internal val mDateTime = MutableLiveData<DateTimeProps>()
    internal val mHasSimplifiedMenuSystem = MutableLiveData<Boolean>()
    internal val mIsMenuAvailable = MutableLiveData<Boolean>()
    internal val mParameterValueMap: LinkedHashMap<String, String> = linkedMapOf()

    companion object {
        private const val TAG = "localCommunication::LocalDeviceMenuSystemManager"
    }

    /**
     * Fetches menu data for the specified device and menu ID from the local device,
     * and initializes the internal menu state.
     *
     * @param hayStackEntityList A list of Haystack entities.
     * @param deviceId The unique identifier for the device.
     * @param menuId The unique identifier for the menu.
     * @param isUserInitiated `true` if the menu is fetched silently, without posting loading states.
     * @param isSimplifiedMenuSystem `true` if the menu system is simplified.
     */
    override fun fetchMenu(
        hayStackEntityList: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        isUserInitiated: Boolean,
        isSimplifiedMenuSystem: Boolean,
    ) {
        Log.d(
            "$TAG::fetchMenu():: ",
            "HaystackEntityModel:: $hayStackEntityList; deviceId:: $deviceId; menuId:: $menuId; " +
                "silent:: $isUserInitiated; isSimplifiedMenuFlow:: $isSimplifiedMenuSystem"
        )

        Log.d("$TAG::fetchMenu():: ", "mHayStackEntityList.value:: ${mHayStackEntityList.value}")

        // This runs on Main independently of the IO block below, so the two have no fixed order;
        // the posted values in processMenuList land on the main thread only later.
        GlobalScope.launch(Dispatchers.Main) {
            processMenuList(hayStackEntityList, menuId, isSimplifiedMenuSystem)
        }

        GlobalScope.launch(Dispatchers.IO) {
            mDevice = persistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            mDevice?.let { device ->
                localService.url = device.url
                // The manufacturer is kept only for this one value; option rows copy it into
                // row.manufacturer, and for any other device it stays null or keeps an earlier
                // value.
                if (device.manufacturer == "CLIMATEMASTER") {
                    manufacturer = device.manufacturer
                }
            }
            val firmwareVersion = mDevice?.firmwareId
            val firmwareTextId = firmwareVersion?.let { fileUtil.getFirmwareTextId(it) }

            Log.d("$TAG::fetchMenu():: ", "mDevice:: $mDevice")
            Log.d("$TAG::fetchMenu():: ", "hasSimplifiedMenuSystem.value:: ${mHasSimplifiedMenuSystem.value}")

            // This uses the flag passed to this call, since processMenuList posts it from a
            // separate Main coroutine and the posted value may not have landed yet.
            if (isSimplifiedMenuSystem) {
                fetchSimplifiedMenu(menuId, isUserInitiated)
            } else {
                fetchCompleteMenu(menuId, isUserInitiated)
            }
        }
    }

    /**
     * Stores the list of Haystack entities and the menu ID and updates the LiveData objects for observing the state.
     *
     * @param haystackEntityList A list of Haystack entities.
     * @param menuId The unique identifier for the menu.
     * @param isSimplifiedMenuSystem `true` if the menu system is simplified.
     */
    private fun processMenuList(
        haystackEntityList: List<HaystackEntityModel>?,
        menuId: Long,
        isSimplifiedMenuSystem: Boolean,
    ) {
        mMenuId = menuId
        mHasSimplifiedMenuSystem.postValue(isSimplifiedMenuSystem)
        mIsMenuAvailable.postValue(haystackEntityList?.isNotEmpty() == true)
        mHayStackEntityList.postValue(haystackEntityList)
    }

    /**
     * Determines whether a HaystackEntityModel is a reference for the MenuModel object.
     *
     * @param entity The HaystackEntityModel to check.
     * @param menuId The unique identifier for the menu model.
     * @return `true` if the MenuModel item is a reference, `false` otherwise.
     */
    private fun isMenuRef(entity: HaystackEntityModel, menuId: Long): Boolean =
        entity.tags[TagType.MENU_REF.value] != null && entity.getValueOf(TagType.MENU_REF.value) == menuId.toString()

    /**
     * Builds the menu from the list of Haystack entities, fetching the Haystack file first if no entities are loaded.
     *
     * @param menuId The unique identifier for the menu item.
     * @param isUserInitiated `true` if the menu is fetched silently, without posting loading states.
     */
    private suspend fun fetchSimplifiedMenu(
        menuId: Long,
        isUserInitiated: Boolean,
    ) {
        val firmwareId = mDevice?.firmwareId
        val firmwareResponse = firmwareId?.let { fileUtil.getFirmwareTextId(it) }
        if (!isUserInitiated) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
        }
        // A null entity list means no Haystack file is loaded yet, so the file is fetched first;
        // any non-null list, even an empty one, is mapped directly.
        if (mHayStackEntityList.value == null) {
            val accessToken = mDevice?.pairingToken
            mDevice?.let {
                accessToken?.let { token ->
                    fetchHaystackFile(
                        token, it.serialNumber, menuId, firmwareResponse
                    )
                }
            }
        } else {
            mapEntityToMenuItem(menuId, firmwareResponse)
            mHasSimplifiedMenuSystem.postValue(true)
            mIsMenuAvailable.postValue(true)
        }
    }

    /**
     * Fetches the complete menu data for the specified device and menu ID from the local service.
     * Falls back to the simplified menu when the request fails.
     */
    private suspend fun fetchCompleteMenu(
        menuId: Long,
        isUserInitiated: Boolean,
    ) {
        val firmwareId = mDevice?.firmwareId
        val firmwareResponse: List<FirmwareTextIdResponse>? =
            firmwareId?.let { fileUtil.getFirmwareTextId(it) }
        if (!isUserInitiated) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
        }
        val serialNumber = mDevice?.let { device ->
            device.pairingToken?.let { localService.fetchMenuItems(it, device.serialNumber, menuId.toString()) }
        }
        when (serialNumber) {
            is NetworkRequestResult.Error -> {
                Log.d(
                    "$TAG::fetchCompleteMenu()::Error:: ",
                    "result.errorCode:: ${serialNumber.errorCode}"
                )
                Log.d(
                    "$TAG::fetchCompleteMenu()::Error:: ",
                    "result.errorMessage:: ${serialNumber.errorMessage}"
                )
                // A failed complete-menu request falls back to the simplified menu using the same
                // loading flag, so the loading state may be posted twice.
                fetchSimplifiedMenu(menuId, isUserInitiated)
            }

            is NetworkRequestResult.Success<*> -> {
                Log.d("$TAG::fetchCompleteMenu()::Success:: ", "result.data:: ${serialNumber.data}")

                GlobalScope.launch(Dispatchers.Main) {
                    publishCompleteMenu(serialNumber, firmwareResponse)
                }
                if (!isUserInitiated) {
                    mRepositoryStatesStates.postValue(
                        DeviceMenuRepositoryState.LOADING_FINISH
                    )
                }
            }

            // A null result means there was no device or no pairing token, so no request was sent
            // and no state is posted; a LOADING posted above stays unresolved.
            null -> {
                // do nothing as of now
            }

            is NetworkRequestResult.SuccessWithoutBody -> {
                // do nothing as of now
            }
            else -> {}
        }

    }

    /**
     * Called when the complete menu is fetched.
     * Processes the list of menu items and sets them to the menuItems LiveData object.
     *
     * @param menuResponse The menu list response from the API.
     * @param firmwareResponse The response containing firmware text IDs data.
     */
    private suspend fun publishCompleteMenu(
        menuResponse: NetworkRequestResult<MenuItemResponse>,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        FetchCompleteMenuLambda(this, menuResponse, firmwareResponse)()
        // The current menu id comes from the converted response, not from the requested menuId.
        mCurrentMenuItem.value?.let { mCurrentMenuId = it.id }
    }

    /**
     * Changes the value of a parameter on the device and refreshes the menu if requested.
     *
     * @param parameterId The ID of the parameter to change.
     * @param changeValue The new value of the parameter.
     * @param needUpdates `true` if the menu should be fetched again after a successful change.
     */
    override fun changeParameterValue(parameterId: Long, changeValue: RawParameters, needUpdates: Boolean) {
        Log.d(
            "$TAG::changeParameterValue():: ",
            "parameterId:: $parameterId; changeValue:: $changeValue; needUpdates:: $needUpdates"
        )
        GlobalScope.launch(Dispatchers.IO) {
            // Null when mDevice or its pairing token is missing; the when below then does nothing.
            val changeResult = mDevice?.let { device ->
                device.pairingToken?.let {
                    localService.changeValue(it, device.serialNumber, parameterId, changeValue.value)
                }
            }
            when (changeResult) {
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "$TAG::changeParameterValue()::Error:: ",
                        "result.errorCode:: ${changeResult.errorCode}"
                    )
                    Log.d(
                        "$TAG::changeParameterValue()::Error:: ",
                        "result.errorMessage:: ${changeResult.errorMessage}"
                    )
                    mRepositoryStatesStates.postValue(
                        handleErrorState(changeResult.errorCode, false)
                    )
                }

                is NetworkRequestResult.Success<*> -> {
                    Log.d("$TAG::changeParameterValue()::Success:: ", "result.data:: ${changeResult.data}")
                    // The refresh passes true so no second LOADING is posted; DATA_CHANGED is
                    // posted after the refresh call returns, though part of that refresh is
                    // launched asynchronously.
                    if (needUpdates) {
                        if (mHasSimplifiedMenuSystem.value == true)
                            fetchSimplifiedMenu(mMenuId, true)
                        else
                            fetchCompleteMenu(mMenuId, true)
                    }
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.DATA_CHANGED)
                }

                null -> {
                    // do nothing as of now
                }

                is NetworkRequestResult.SuccessWithoutBody -> {
                    // do nothing as of now
                }
                else -> {}
            }
        }
    }

    /**
     * Retrieves the currently selected firmware menu item.
     *
     * @return The LiveData object containing the currently selected menu item.
     */
    override val currentMenuItem: MutableLiveData<MenuItemResponse> get() = mCurrentMenuItem

    /**
     * Retrieves the date and time properties associated with the firmware menu system.
     *
     * @return The LiveData object containing the properties of date and time.
     */
    override val dateTime: MutableLiveData<DateTimeProps> get() = mDateTime

    /**
     * Provides the HayStack entity list of the device.
     *
     * @return The LiveData object containing the list of Haystack entity models.
     */
    override val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>> get() = mHayStackEntityList

    /**
     * Provides LiveData states to observe the repository operations.
     *
     * @return The LiveData object containing the current state of the firmware menu system repository.
     */
    override val repositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState> get() =
        mRepositoryStatesStates

    /**
     * Retrieves the LiveData object indicating the availability of the firmware menu system.
     *
     * @return The LiveData object containing Boolean value - true, if simplified menu system is available, otherwise false.
     */
    override val hasSimplifiedMenuSystem: MutableLiveData<Boolean> get() = mHasSimplifiedMenuSystem

    /**
     * Retrieves the LiveData object indicating the availability of firmware menu items.
     *
     * @return The LiveData object containing Boolean value - true, if firmware menu items are available, otherwise false.
     */
    override val isMenuAvailable: MutableLiveData<Boolean> get() = mIsMenuAvailable

    /**
     * Maps haystack entity model into MenuItemResponse
     *
     * @param menuId the menu item id for which to map
     * @param firmwareResponse firmware text id list
     *
     */
    internal suspend fun mapEntityToMenuItem(
        menuId: Long,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        val common = mHayStackEntityList.value
        // The menu entity is matched by comparing the entity id as Int with menuId truncated to
        // Int, so ids beyond Int range can match the wrong entity.
        val menuItem = mHayStackEntityList.value?.find { it?.entityId?.value?.toInt() == menuId.toInt() }

        // Entities that point at this menu through the menu-ref tag become its rows; duplicates by
        // entity id are dropped.
        val referencedItemList =
            common?.filter { common -> isMenuRef(common, menuId) }?.distinctBy { (it.entityId as HaystackRef).value }

        // Each point contributes its dependencies followed by its own entity id
        val dependencyList = referencedItemList?.filter { entity ->
            entity.hasMarker(EntityType.POINT.value)
        }?.flatMap { entity ->
            dependencyKeys(entity, TagType.DEPENDS_OPT).orEmpty() +
                dependencyKeys(entity, TagType.DEPENDS_OR).orEmpty() +
                dependencyKeys(entity, TagType.DEPENDS_ON).orEmpty() +
                listOfNotNull(entity.entityId?.value)
        }?.distinct() ?: emptyList()

        Log.d("$TAG::mapEntityToMenuItem():: ", "menuId:: $menuId")
        Log.d("$TAG::mapEntityToMenuItem():: ", "menuItem:: $menuItem")

        // This launches its own coroutine and returns at once, so the rows below are built before
        // that coroutine has published anything.
        fetchAllParameterValue(dependencyList, menuId.toInt(), firmwareResponse)

        val sortedRowItemData: List<Row> = getMenuRows(referencedItemList, firmwareResponse)
        mCurrentMenuId = menuId.toInt()

        // The rows are published twice, once here and once from fetchAllParameterValue; whichever
        // post runs last decides what is shown.
        GlobalScope.launch(Dispatchers.IO) {
            publishMenuRows(
                menuItem,
                firmwareResponse,
                sortedRowItemData,
            )
        }

        mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
    }

    /**
     * Creates the sorted menu rows for the referenced Haystack entities.
     *
     * @param referencedItemList The list of referenced Haystack entity models.
     * @param firmwareResponse The response containing firmware text IDs.
     * @return The sorted list of menu rows.
     */
    private fun getMenuRows(
        referencedItemList: List<HaystackEntityModel>?,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ): List<Row> {
        Log.d("$TAG::getMenuRows():: ", "referencedItemList:: $referencedItemList")
        val rowItemData = arrayListOf<Row>()

        referencedItemList?.forEach { model ->
            val newRow: Row? = setupRowWithPresentationType(
                model,
                getDefaultRow(
                    model,
                    firmwareResponse
                ),
                firmwareResponse
            )
            newRow?.run {
                rowItemData.add(this)
            }
        }
        // Rows are ordered by number (the menu name), then by menu priority, then by row type.
        return rowItemData.sortedWith(
            RowTypeComparator(RowMenuPrioComparator(RowNumberComparator()))
        )
    }

    /**
     * Extracts the keys of a dependency tag from a Haystack entity model.
     *
     * @param model The Haystack entity model from which to extract values.
     * @param tag The tag type for which values should be extracted.
     * @return A list of entity ids without the leading "@".
     */
    private fun dependencyKeys(
        model: HaystackEntityModel,
        tag: TagType,
    ): List<String>? {
        val haystackMap = model.tags[tag.value] as? HaystackMap
        return haystackMap?.value?.keys?.map { multipleValues ->
            multipleValues.removePrefix("@")
        }
    }

    /**
     * Reads the values of the menu's points from the device on a dedicated dispatcher backed by
     * three threads, publishing the menu rows again as values arrive.
     *
     * @param dependsList The entity ids the menu rows depend on.
     * @param menuId The ID of the menu to which the parameter values belong.
     * @param firmwareResponse The response containing firmware text IDs.
     */
    private suspend fun fetchAllParameterValue(
        dependsList: List<String>,
        menuId: Int,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        // A new three-thread pool is created on each call and closed after the inner block
        // finishes.
        val acquireExecutor = Executors.newFixedThreadPool(3).asCoroutineDispatcher()
        coroutineScope.IOScope.launch {
            withContext(acquireExecutor) {
                FetchAllParameterValueLambda(
                    dependsList, this@LocalDeviceMenuSystemManager, acquireExecutor, menuId,
                    firmwareResponse.orEmpty()
                )(this)
            }
            acquireExecutor.close()
        }
    }

    /**
     * Publishes the rows of the given menu again with the parameter values read so far.
     */
    internal fun updateMenuItems(menuId: Int, firmwareResponse: List<FirmwareTextIdResponse>?) {
        // Reposting the current list makes observers of the entity list fire again without
        // changing its contents.
        mHayStackEntityList.postValue(mHayStackEntityList.value)
        publishMenuRows(
            mHayStackEntityList.value?.find { it?.entityId?.value?.toInt() == menuId },
            firmwareResponse,
            createMenuRows(menuId.toLong(), firmwareResponse)
        )
    }

    /**
     * Constructs a sorted list of menu rows from the Haystack entities of a menu.
     *
     * @param menuId The ID of the menu.
     * @param firmwareResponse The firmware text IDs response list.
     * @return A sorted list of menu rows.
     */
    private fun createMenuRows(menuId: Long, firmwareResponse: List<FirmwareTextIdResponse>?): List<Row> {
        val rowMenu =
            mHayStackEntityList.value?.filter { isMenuRef(it, menuId) }?.distinctBy { it.entityId!!.value }
        return getMenuRows(rowMenu, firmwareResponse)
    }

    /**
     * Publishes the menu rows to be displayed on the UI.
     *
     * @param menuItem The menu item entity.
     * @param firmwareResponse The firmware text IDs response list.
     * @param sortedList The sorted list of menu rows.
     */
    private fun publishMenuRows(
        menuItem: HaystackEntityModel?,
        firmwareResponse: List<FirmwareTextIdResponse>?,
        sortedList: List<Row>,
    ) {
        postMenuItem(menuItem, firmwareResponse.orEmpty(), sortedList)
    }

    /**
     * Sends an event action to the device based on the specified event ID and updates the device menu system.
     *
     * @param eventId The ID of the event to be sent.
     */
    override fun sendEventAction(eventId: Long) {
        Log.d("$TAG::sendEventAction():: ", "eventId:: $eventId")
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            val sendEventAction = mDevice?.let { device ->
                device.pairingToken?.let {
                    localService.sendEventAction(
                        it,
                        device.serialNumber,
                        eventId.toString()
                    )
                }
            }
            when (sendEventAction) {
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "$TAG::sendEventAction()::Error:: ",
                        "result.errorCode:: ${sendEventAction.errorCode}"
                    )
                    Log.d(
                        "$TAG::sendEventAction()::Error:: ",
                        "result.errorMessage:: ${sendEventAction.errorMessage}"
                    )
                    // Event failures are mapped with isSplashError set to true, unlike parameter
                    // changes.
                    mRepositoryStatesStates.postValue(
                        handleErrorState(sendEventAction.errorCode, true)
                    )
                }

                is NetworkRequestResult.SuccessWithoutBody -> {
                    Log.d("$TAG::sendEventAction()::Success:: ", "result.data:: $sendEventAction")
                    if (mHasSimplifiedMenuSystem.value == true)
                        fetchSimplifiedMenu(mMenuId, true)
                    else
                        fetchCompleteMenu(mMenuId, false)
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.DATA_CHANGED)
                }

                null -> {
                    // do nothing as of now
                }

                is NetworkRequestResult.Success<*> -> {
                    // do nothing as of now
                }
                else -> {}
            }


        }
    }

    /**
     * Creates a new `Row` with default values based on the provided HaystackEntityModel and list of FirmwareTextIdResponse.
     *
     * @param model The HaystackEntityModel used to set the default values.
     * @param affectedFirmwareResponse The list of FirmwareTextIdResponse used for reference.
     * @return A new `Row` with default values.
     */
    private fun getDefaultRow(
        model: HaystackEntityModel,
        affectedFirmwareResponse: List<FirmwareTextIdResponse>?,
    ): Row {
        val userLevel = (model.tags[TagType.ACCESS_LEVEL.value] as? HaystackString)?.value
        // A missing writable-for tag is taken to give an empty string, which splits to [""] and
        // matches no access level.
        val writableAccessList = model.getValueOf(TagType.WRITABLE_FOR.value).split(",")
            .map { it.trim() }

        // Example: writable-for "installer, all" becomes ["installer", "all"], so any level is
        // editable because "all" matches.
        val isEditable =
            writableAccessList.contains(userLevel) || writableAccessList.contains(AccessLevelType.ALL.value)
        // Only entities that carry a writable-for tag and do not grant the current level become
        // hidden; entities without the tag are shown.
        val canHidden = model.tags.containsKey(TagType.WRITABLE_FOR.value) && !isEditable

        val title = getTitle(model, affectedFirmwareResponse)

        val isVisible: Boolean = haystackManager.determineRowVisibility(
            model,
            userLevel,
            mParameterValueMap
        )

        val row = Row(
            Data(),
            !canHidden,
            0L,
            canHidden,
            emptyList(),
            Metadata(
                0, 0L, 0, 0L, false, 0, 0, 0L, "", "", "", "",
                model.getValueOf(TagType.UNIT.value), 0L, "", VariableType.STRING, null, null, null
            ),
            arrayListOf(),
            model.entityId?.value?.toLong() ?: 0L,
            Text(text = title),
            RowType.LINK,
            Value(0L, true, model.entityId.toString(), "", 0L),
            isVisible,
            0L,
            false,
            Text(),
            "",
            null,
            null,
            null,
            Text(),
            model.entityId?.value?.toLong(),
            false,
            null,
            null,
            0L,
            (model.getValueOf(TagType.MENU_NAME.value)).ifEmpty { "" },
            true,
            false,
            false,
            model.getValueOf(TagType.MENU_PRIORITY.value),
            model.hasMarker(TagType.HAYSTACK_REFRESH.value),
        )
        Log.d("$TAG::getDefaultRow():: ", "row:: $row")
        return row
    }

    /**
     * Retrieves the title for a Haystack entity model based on the firmware response list.
     *
     * @param model The HaystackEntityModel for which to retrieve the title.
     * @param firmwareResponse The list of FirmwareTextIdResponse containing title information.
     * @return The title for the Haystack entity model.
     */
    internal fun getTitle(
        model: HaystackEntityModel,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ): String? {
        val descId = model.tags[TagType.DESC_TEXT_ID.value]
        val descIdValue = (descId as? HaystackString)?.value
            ?: (descId as? HaystackNumber)?.value?.toInt().toString()

        // An empty text id never matches a firmware text, even if the firmware list holds an empty
        // id.
        var title = firmwareResponse?.find { it.id == descIdValue && descIdValue.isNotEmpty() }?.text
        // Fallback order: firmware text, then the entity's desc tag, then a "textId: " label with
        // the raw id.
        if (firmwareResponse == null || title == null) {
            title = (model.tags[TagType.DESC.value] as? HaystackString)?.value
                ?: "textId: $descIdValue"
        }
        // Only when both the text id and desc are empty is the title replaced with an en dash.
        if (descIdValue.isEmpty() && (model.tags[TagType.DESC.value] as? HaystackString)?.value.isNullOrEmpty())
            title = "\u2013"

        return title
    }

    /**
     * Checks whether the unit is one of the temperature or delta temperature units.
     *
     * @param temperatureUnit the unit to check
     * @return `true` if the unit is a temperature unit
     */
    internal fun isTemperatureUnit(temperatureUnit: String?): Boolean =
        temperatureUnit == AvailableSystemUnits.TEMPERATURE.imperialUnits ||
            temperatureUnit == AvailableSystemUnits.TEMPERATURE.metricUnits ||
            temperatureUnit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits ||
            temperatureUnit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits

    /**
     * Configures a row of type BOOLEAN with data from the provided HaystackEntityModel.
     *
     * @param row The `Row` to be configured.
     * @param model The `HaystackEntityModel` containing data for the row.
     */
    private fun setUpBooleanRowData(row: Row, model: HaystackEntityModel) {
        row.type = RowType.BOOLEAN
        row.value = createRowValue(createIntegerValue(model.entityId))
        Log.d("$TAG::setUpBooleanRowData():: ", "row:: $row")
    }

    /**
     * Configures a row of type INFO_PARAMETER with data from the provided HaystackEntityModel.
     *
     * @param row The `Row` to be configured.
     * @param model The `HaystackEntityModel` containing data for the row.
     */
    private fun setUpInfoRowData(row: Row, model: HaystackEntityModel) {
        // Only a kind tag equal to "Number" reads the value as an integer; every other kind shows
        // the stored string.
        val dataType = if (model.getValueOf(TagType.KIND.value) == "Number") {
            VariableType.INTEGER
        } else {
            VariableType.STRING
        }
        val entityId = model.entityId
        var stringValue = ""
        val intValue = when (dataType) {
            VariableType.INTEGER -> createIntegerValue(entityId)
            VariableType.STRING -> {
                (entityId as HaystackRef).value?.let { mParameterValueMap[it] }?.let { stringValue = it }
                0L
            }

            else -> 0L
        }
        row.type = RowType.INFO_PARAMETER
        row.value = Value(intValue, true, stringValue, dataType.value, 0L)

        val systemValue = menuUnitConverter.handleSystemDataConversion(
            intValue, model.getValueOf(TagType.UNIT.value), false
        )
        val unit = menuUnitConverter.handleSystemUnitConversion(model.getValueOf(TagType.UNIT.value))
        row.metadata = Metadata(
            0, 0L, 0, systemValue, false, 0, 0, 0L, "", "", stringValue, "", unit, 0L, "",
            dataType, null, null, null
        )
        Log.d("$TAG::setUpInfoRowData():: ", "row:: $row")
    }

    /**
     * Configures a row of type NUMERICAL with data from the provided HaystackEntityModel.
     *
     * @param model The `HaystackEntityModel` containing data for the row.
     * @param row The `Row` to be configured.
     * @param firmwareTextIdList The list of FirmwareTextIdResponse for reference.
     */
    private fun setUpNumericalRowData(
        model: HaystackEntityModel,
        row: Row,
        firmwareTextIdList: List<FirmwareTextIdResponse>?,
    ) {
        val enumTextId = arrayListOf<String>()
        val enumValuesList = arrayListOf<ParameterEnumValues>()
        row.value = createRowValue(createIntegerValue(model.entityId))
        row.type = RowType.NUMERICAL

        val stepValue = if (model.tags.containsKey(TagType.STEP_VAL.value)) {
            // Tag values are parsed as Float first so values like "5.0" work; text that is not a
            // number throws NumberFormatException.
            model.getValueOf(TagType.STEP_VAL.value).toFloat().toInt()
        } else {
            1
        }

        val scaleVal = if (model.tags.containsKey(TagType.SCALE_VAL.value)) {
            model.getValueOf(TagType.SCALE_VAL.value).toFloat()
        } else {
            null
        }

        val decimal = if (model.tags.containsKey(TagType.DECIMALS.value)) {
            model.getValueOf(TagType.DECIMALS.value).toFloat().toInt()
        } else {
            0
        }
        val updatedStepValue = menuUnitConverter.handleStepValue(
            stepValue, model.getValueOf(TagType.UNIT.value)
        )
        // Min and max are converted into the display unit system like the value, then truncated to
        // Int.
        val minVal = menuUnitConverter.handleSystemDataConversion(
            model.getValueOf(TagType.MIN_VAL.value).toFloat().toLong(),
            model.getValueOf(TagType.UNIT.value),
            false
        ).toInt()
        val maxVal = menuUnitConverter.handleSystemDataConversion(
            model.getValueOf(TagType.MAX_VAL.value).toFloat().toLong(),
            model.getValueOf(TagType.UNIT.value),
            false
        ).toInt()
        val value = menuUnitConverter.handleSystemDataConversion(
            createIntegerValue(model.entityId),
            model.getValueOf(TagType.UNIT.value),
            false
        )
        val unit = menuUnitConverter.handleSystemUnitConversion(model.getValueOf(TagType.UNIT.value))
        row.metadata = Metadata(
            updatedStepValue, decimal.toLong(), 0, value, true, maxVal, minVal, 0L, "", unit, "", "", "",
            0L, "", VariableType.INTEGER, null, model.getValueOf(TagType.UNIT.value), scaleVal
        )

        selectedDependentValues(
            (model.tags[TagType.DEPENDS_OPT.value] as? HaystackNestedMap)?.value, enumTextId
        )

        val enumVal: ArrayList<String> = createEnumValue(model)
        val enumText: ArrayList<String> = createEnumTextId(model)

        // Example: enum values ["0","1","2"], text ids ["a","b","c"] and selected dependents
        // ["2","0"] give ["c","a"]; entries without a match are skipped.
        var enumDependantText = arrayListOf<String>()
        enumTextId.forEach {
            enumDependantText.add(
                enumVal.indexOf(it).let { enumVariable -> if (enumVariable != -1) enumText.getOrNull(enumVariable) else null }
                    ?: return@forEach
            )
        }

        // With no dependent match, all enum texts are used.
        if (enumDependantText.isEmpty()) enumDependantText = enumText

        // Enum values are attached only when there are at least two values and two texts.
        if (enumVal.size > 1 && enumText.size > 1) {
            // Filter text value with dependent enum value
            if (firmwareTextIdList != null) {
                // Each text is paired with the enum value at its position in the full text list.
                enumDependantText.forEach { textId ->
                    val firmwareResponse = firmwareTextIdList.find { it.id == textId }
                    firmwareResponse?.let {
                        enumValuesList.add(
                            ParameterEnumValues(
                                enumVal[enumText.indexOf(textId)], it.text, null
                            )
                        )
                    }
                }
            } else {
                // Without firmware texts the text ids themselves are shown as labels.
                enumDependantText.forEach { textId ->
                    enumValuesList.add(
                        ParameterEnumValues(
                            enumVal[enumText.indexOf(textId)], "textId: $textId", null
                        )
                    )
                }
            }
            row.metadata?.enumValues = enumValuesList
        }
        Log.d("$TAG::setUpNumericalRowData():: ", "row:: $row")
    }

    /**
     * Extracts the selected dependent values from the provided map and adds them to the specified MutableList.
     *
     * @param dependOpt The map containing dependent options with values.
     * @param selectedEnumList The MutableList to which the selected dependent values will be added.
     */
    private fun selectedDependentValues(
        dependOpt: Map<String, HashMap<String, List<String>>>?, selectedEnumList: MutableList<String>,
    ) {
        // Keys are stripped of "@" to match the ids used in mParameterValueMap.
        dependOpt?.mapKeys { it.key.removePrefix("@") }?.forEach { (curEntityId, curEntityValue) ->
            if (mParameterValueMap.containsKey(curEntityId)) {
                val selectedValue = mParameterValueMap[curEntityId] ?: return@forEach
                if (curEntityValue.isNotEmpty()) {
                    // The entry is found by substring, but the values are read with an exact key
                    // lookup, so a partial match adds nothing.
                    curEntityValue.entries.find { it.key.contains(selectedValue) }?.run {
                        selectedEnumList.addAll(curEntityValue[selectedValue] ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     * Configures a row of type OPTIONS_GROUP with data from the provided HaystackEntityModel.
     *
     * @param model The `HaystackEntityModel` containing data for the row.
     * @param row The `Row` to be configured.
     * @param firmwareResponse The list of FirmwareTextIdResponse for reference.
     */
    private fun setUpOptionRowData(
        model: HaystackEntityModel,
        row: Row,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        val options = arrayListOf<Option>()
        val enumTextId: ArrayList<String> = arrayListOf()
        val value = createIntegerValue(model.entityId)

        row.type = RowType.OPTIONS_GROUP
        row.value = createRowValue(value)
        val enumValue: ArrayList<String> = createEnumValue(model)
        var enumText: ArrayList<String> = createEnumTextId(model)
        row.manufacturer = manufacturer

        selectedDependentValues(
            (model.tags[TagType.DEPENDS_OPT.value] as? HaystackNestedMap)?.value, enumTextId
        )

        var enumDependantText = arrayListOf<String>()
        enumTextId.forEach {
            enumDependantText.add(
                enumValue.indexOf(it).let { enumVariable -> if (enumVariable != -1) enumText.getOrNull(enumVariable) else null }
                    ?: return@forEach
            )
        }
        val fullEnumText = enumText
        // Unlike numerical rows, an empty dependent list leaves the full text list in place here.
        if (enumDependantText.isNotEmpty()) enumText = enumDependantText

        if (firmwareResponse != null) {
            enumText.forEachIndexed { index, textId ->
                val firmwareResponse1 = firmwareResponse.find { it.id == textId }
                firmwareResponse1?.let {
                    options.add(
                        createOption(
                            id = enumValue[fullEnumText.indexOf(textId)].toInt(),
                            displayName = it.text
                        )
                    )
                }
            }
        } else {
            enumText.forEachIndexed { index, _ ->
                options.add(
                    createOption(
                        id = enumValue[fullEnumText.indexOf(enumText[index])].toInt(),
                        displayName = "textId: ${enumText[index]}"
                    )
                )
            }
        }
        Log.d("$TAG::setUpOptionRowData():: ", "row:: $row")
        row.options = options
    }

    /**
     * Configures a row of type TEXT_SETTINGS with data from the provided HaystackEntityModel.
     *
     * @param row The `Row` to be configured.
     * @param model The `HaystackEntityModel` containing data for the row.
     */
    private fun setUpTextSettingRowData(row: Row, model: HaystackEntityModel) {
        row.type = RowType.TEXT_SETTINGS
        row.value.stringValue = model.entityId?.value?.let { mParameterValueMap[it] } ?: ""
        if (model.getValueOf(TagType.TEXT_INPUT.value).isNotEmpty()) {
            row.isNumeric = model.getValueOf(TagType.TEXT_INPUT.value) == "numbers"
        }
        if (model.getValueOf(TagType.TEXT_REGEX.value).isNotEmpty()) {
            row.regex = model.getValueOf(TagType.TEXT_REGEX.value)
        }
        if (model.getValueOf(TagType.TEXT_HELPER.value).isNotEmpty()) {
            row.inputHelper = model.getValueOf(TagType.TEXT_HELPER.value)
        }
        row.metadata?.variableSize = model.getValueOf(TagType.MAX_LENGTH.value)
        Log.d("$TAG::setUpTextSettingRowData():: ", "row:: $row")
    }

    /**
     * Configures the row to be set up with data from the HaystackEntityModel and firmware response.
     *
     * @param model The HaystackEntityModel used to set up the row.
     * @param row The Row to be configured.
     * @param firmwareResponse The firmware text IDs response list.
     * @return The configured Row or null if no suitable row can be created.
     */
    private fun setupRowWithPresentationType(
        model: HaystackEntityModel,
        row: Row,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ): Row? {

        val presentationTagValue = model.getValueOf(TagType.PRESENTATION.value)

        return when {
            presentationTagValue == ParameterType.TOGGLE.value -> {
                setUpBooleanRowData(row, model)
                row
            }

            // Option-style presentations need both enum-value and enum-text tags; without them the
            // entity is left out of the menu.
            presentationTagValue == ParameterType.DROPDOWN_LIST.value || presentationTagValue == ParameterType.OPTION.value || presentationTagValue == ParameterType.MULTI_OPTION_VAL.value -> {
                if (model.tags.containsKey(TagType.ENUM_VAL.value) && model.tags.containsKey(TagType.ENUM_TEXT_ID.value)) {
                    setUpOptionRowData(model, row, firmwareResponse)
                    row
                } else {
                    null
                }
            }

            presentationTagValue == ParameterType.PLUSMINUS.value -> {
                // Plus-minus rows need min and max; otherwise the row is dropped.
                if (model.tags.containsKey(TagType.MIN_VAL.value) && model.tags.containsKey(TagType.MAX_VAL.value)) {
                    setUpNumericalRowData(model, row, firmwareResponse)
                    row
                } else null
            }

            presentationTagValue == ParameterType.TEXT_BOX.value -> {
                setUpTextSettingRowData(row, model)
                row
            }

            else -> {
                // Presentation-less entities are classified by marker: event, then menu, then
                // point or writable, else info.
                if (model.hasMarker(EntityType.EVENT.value)) {
                    setUpEventRowData(row, model)
                } else if (model.hasMarker(EntityType.MENU.value)) {
                    row
                } else if (model.hasMarker(EntityType.POINT.value) || model.hasMarker(TagType.WRITABLE.value)) {
                    model.hasMarker(TagType.HAYSTACK_REFRESH.value)
                    // A point whose min is 0 and max is 1 is shown as a toggle; only points that
                    // carry both min and max tags are handled here.
                    if (model.tags.containsKey(TagType.MIN_VAL.value) && model.tags.containsKey(TagType.MAX_VAL.value)) {
                        val minValue = model.getValueOf(TagType.MIN_VAL.value).toFloat().toInt()
                        val maxValue = model.getValueOf(TagType.MAX_VAL.value).toFloat().toInt()
                        // Example: min "0.0" and max "1.0" give 0 and 1, so the row becomes a
                        // boolean.
                        if (minValue == 0 && maxValue == 1) {
                            setUpBooleanRowData(row, model)
                            row
                        } else {
                            setUpNumericalRowData(model, row, firmwareResponse)
                            row
                        }
                    } else if (model.tags.containsKey(TagType.ENUM_VAL.value) && model.tags.containsKey(
                            TagType.ENUM_TEXT_ID.value
                        )
                    ) {
                        setUpOptionRowData(model, row, firmwareResponse)
                        row
                    } else if (model.tags.containsKey(TagType.ENUM_VAL.value) && !model.tags.containsKey(
                            TagType.ENUM_TEXT_ID.value
                        )
                    ) {
                        setUpInfoRowData(row, model)
                        row
                    } else {
                        setUpTextSettingRowData(row, model)
                        row
                    }

                } else {
                    setUpInfoRowData(row, model)
                    row
                }
            }
        }
    }

    /**
     * Configures a Row object with data specific to the Event type.
     *
     * @param row The Row object to be configured.
     * @param model The HaystackEntityModel containing data for the row.
     * @return The configured Row object.
     */
    private fun setUpEventRowData(row: Row, model: HaystackEntityModel): Row {
        // The event id is parsed through Float, so "12.0" gives 12.
        val eventId: Long = model.getValueOf(TagType.EVENT_ID.value).toFloat().toLong()

        row.type = RowType.EVENT
        row.eventId = eventId
        Log.d("$TAG::setUpEventRowData():: ", "row:: $row")
        return row
    }

    /**
     * Creates an Option object with the given id and displayName.
     *
     * @param id The id of the option.
     * @param displayName The display name of the option.
     * @return Option The newly created Option object.
     */
    private fun createOption(id: Int, displayName: String?): Option {
        return Option(
            CompareType.ERR_UNKNOWN,
            Data(),
            true,
            0L,
            false,
            emptyList(),
            Text(true, 0L, displayName, VariableType.STRING.value),
            "",
            id,
            true,
            0L,
            false,
            Text(),
            "",
            Text()
        )
    }

    /**
     * Creates a Value object with the given displayValue.
     *
     * @param displayValue The displayValue of the Value object.
     * @return Value The newly created Value object.
     */
    private fun createRowValue(displayValue: Long): Value {
        return Value(displayValue, true, "", VariableType.INTEGER.value, 0L)
    }

    /**
     * Parses the provided HaystackEntityModel to create a list of enum text ID strings.
     *
     * @param haystackEntityModel The HaystackEntityModel containing the enum text ID tag.
     * @return An ArrayList of the trimmed, comma separated enum text ID strings.
     */
    private fun createEnumTextId(haystackEntityModel: HaystackEntityModel): ArrayList<String> =
        haystackEntityModel.getValueOf(TagType.ENUM_TEXT_ID.value)
            .split(",").map { it.trim() } as ArrayList<String>

    /**
     * The createEnumValue function returns a list of strings.
     * The HaystackEntityModel object is passed as an argument to this function,
     * which gets the value of TagType.ENUM_VAL and splits it on commas into a list of trimmed strings.
     *
     * @param haystackEntityModel Pass the entity model to the function
     *
     * @return A list of strings
     */
    private fun createEnumValue(haystackEntityModel: HaystackEntityModel): ArrayList<String> =
        haystackEntityModel.getValueOf(TagType.ENUM_VAL.value)
            .split(",").map { it.trim() } as ArrayList<String>

    /**
     * Reads the stored parameter value for the given reference as a long.
     *
     * @param ref The reference of the parameter.
     * @return The stored value or 0 if it is missing or not a number.
     */
    private fun createIntegerValue(ref: HaystackRef?): Long = try {
        // A missing entry, a non-numeric stored value or a null reference all give 0, so rows for
        // unread parameters start at zero instead of failing.
        ref?.value?.let { mParameterValueMap[it] }?.toLong() ?: 0L
    } catch (exception: NumberFormatException) {
        0L
    }

    /**
     * Updates the date and time of the device and manages loading states.
     *
     * @param dateTimeRequest The new date and time to be set for the device.
     */
    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
        // Assigning value directly requires the main thread, so this method must be called from
        // it.
        mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val deviceDateTimeState = mDevice?.let { device ->
                device.pairingToken?.let { localService.setDateTime(it, device.serialNumber, dateTimeRequest) }
            }
            // Results are applied on Main because value is assigned directly, not posted.
            withContext(Dispatchers.Main) {
                when (deviceDateTimeState) {
                    is NetworkRequestResult.Error -> {
                        mRepositoryStatesStates.value = DeviceMenuRepositoryState.ERROR

                    }

                    is NetworkRequestResult.Success<*> -> {
                        mRepositoryStatesStates.value = DeviceMenuRepositoryState.DATA_CHANGED
                    }

                    is NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStatesStates.value = DeviceMenuRepositoryState.DATA_CHANGED
                    }

                    null -> {
                        // do nothing as of now
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fetches date and time parameters for the device.
     * Handles loading states and error handling.
     */
    override fun fetchDateTimeParameters() {
        // Both requests run one after the other on IO; a failure of either leaves its part null,
        // and then no props are built.
        mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val timeZones = mDevice?.let { currentDevice ->
                currentDevice.pairingToken?.let { localService.fetchTimeZones(it, currentDevice.serialNumber) }
            }

            val dateTime = mDevice?.let { currentDevice ->
                currentDevice.pairingToken?.let { localService.fetchCurrentDateTime(it, currentDevice.serialNumber) }
            }

            var timeZoneList: Map<String, List<String>>? = null
            var dateTimeResponse: DateTimeResponse? = null
            withContext(Dispatchers.Main) {

                when (timeZones) {
                    is NetworkRequestResult.Error -> {
                        Log.d(
                            "$TAG::fetchTimeZones()::Error:: ",
                            "result.errorCode:: ${timeZones.errorCode}"
                        )
                        Log.d(
                            "$TAG::fetchTimeZones()::Error:: ",
                            "result.errorMessage:: ${timeZones.errorMessage}"
                        )
                    }

                    null -> {}
                    is NetworkRequestResult.Success<*> -> {
                        Log.d("$TAG::fetchTimeZones()::Success:: ", "result.data:: ${timeZones.data}")
                        // The time-zone data is assumed to be a map from a key to a list of zone
                        // names; the cast does not check the element types.
                        @Suppress("UNCHECKED_CAST")
                        timeZoneList = timeZones.data as Map<String, List<String>>

                    }

                    is NetworkRequestResult.SuccessWithoutBody -> {
                        Log.d("$TAG::fetchTimeZones()::Success:: ", "result.data:: $timeZones")
                    }
                    else -> {}
                }

                when (dateTime) {
                    is NetworkRequestResult.Error -> {
                        Log.d(
                            "$TAG::fetchTimeZones()::Error:: ",
                            "result.errorCode:: ${dateTime.errorCode}"
                        )
                        Log.d(
                            "$TAG::fetchTimeZones()::Error:: ",
                            "result.errorMessage:: ${dateTime.errorMessage}"
                        )
                    }

                    null -> {}
                    is NetworkRequestResult.Success<*> -> {
                        Log.d("$TAG::fetchTimeZones()::Success:: ", "result.data:: ${dateTime.data}")
                        // A Success carrying data of another type throws ClassCastException here.
                        dateTimeResponse = dateTime.data as DateTimeResponse
                    }

                    is NetworkRequestResult.SuccessWithoutBody -> {
                        Log.d("$TAG::fetchTimeZones()::Success:: ", "result.data:: $dateTime")
                    }
                    else -> {}
                }
                if (timeZoneList != null && dateTimeResponse != null) {
                    mDateTime.value = converter.convertDateTime(timeZoneList!!, dateTimeResponse!!)
                }
                mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
            }
        }

    }

    /**
     * Fetches the Haystack file from a local device using the provided access token and device ID
     * and publishes it on the main dispatcher.
     *
     * @param mAccessToken The access token required for authenticating the request.
     * @param mDeviceId The unique identifier of the device from which the file is to be fetched.
     * @param mMenuId The ID of the menu to be shown.
     * @param firmwareResponse The response containing firmware text IDs.
     */
    private suspend fun fetchHaystackFile(
        mAccessToken: String,
        mDeviceId: String?,
        mMenuId: Long,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        Log.d(
            "$TAG::fetchHaystackFile():: ",
            "deviceId:: $mDeviceId; menuId:: $mMenuId"
        )
        val hayStackFile = localService.fetchDeviceHaystackFile(mAccessToken, mDeviceId.orEmpty())
        // Publishing goes to Main because publishHaystackFile assigns LiveData values directly.
        GlobalScope.launch(Dispatchers.Main) {
            publishHaystackFile(hayStackFile, mDeviceId, mMenuId, firmwareResponse)
        }
    }

    /**
     * Stores the entities of a fetched Haystack file and maps them into the menu.
     *
     * @param hayStackFile The result of the Haystack file request.
     * @param mDeviceId The unique identifier of the device.
     * @param mMenuId The ID of the menu to be shown.
     * @param firmwareResponse The response containing firmware text IDs.
     */
    private suspend fun publishHaystackFile(
        hayStackFile: NetworkRequestResult<ResponseBody?>?,
        mDeviceId: String?,
        mMenuId: Long,
        firmwareResponse: List<FirmwareTextIdResponse>?,
    ) {
        hayStackFile?.let {
            when (hayStackFile) {
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "$TAG::publishHaystackFile()::Error:: ",
                        "result.errorCode:: ${hayStackFile.errorCode}"
                    )
                    Log.d(
                        "$TAG::publishHaystackFile()::Error:: ",
                        "result.errorMessage:: ${hayStackFile.errorMessage}"
                    )
                    // A failed file fetch ends loading without showing an error state.
                    mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
                }

                is NetworkRequestResult.Success<*> -> {
                    Log.d(
                        "$TAG::publishHaystackFile()::Success:: ",
                        "result.data:: ${hayStackFile.data}"
                    )
                    // The file body is parsed into entities, which are then mapped into the menu.
                    handleHaystackFileResult(
                        hayStackFile, mDeviceId.orEmpty(), mMenuId, firmwareResponse.orEmpty()
                    )
                }

                is NetworkRequestResult.SuccessWithoutBody -> {
                    mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
                }

                else -> {}
            }
        }
    }
}
