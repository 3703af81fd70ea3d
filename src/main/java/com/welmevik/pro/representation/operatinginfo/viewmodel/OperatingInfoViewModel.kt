/*
 * Turns the repository's local Haystack entity lists and remote operating-info responses into
 * display props for the operating-info screens, and mirrors the repository's network state into
 * progress flags. Each local list emission is first stored in haystackEntityList. Every equipment
 * entity is then probed through getLocalDeviceParameterForCategory, and the ones with points
 * become named tiles: the first entity's tile goes first and the rest are sorted by name.
 * getDeviceParametersForCategory builds a category's parameters from the remote response and fills
 * each display value, while the local variant builds parameters from point tags and leaves display
 * values empty. Both parameter builders overwrite operatingInfoList as a side effect.
 */
package com.welmevik.pro.representation.operatinginfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.pro.representation.operatinginfo.props.EnumValuesProps
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps
import com.welmevik.pro.representation.operatinginfo.repository.IOperatingInfoRepository
import com.welmevik.pro.representation.operatinginfo.utils.OperatingInfoPresentationType
import com.welmevik.pro.representation.systemdetails.props.DetailsOperatingInfoProps
import com.welmevik.pro.representation.systemdetails.props.LocalOperatingInfoListProps
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoItemProps
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoTileProps

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The dependencies are public vals. fileUtil supplies the firmware text table that maps
 * description text ids to display names. The repository owns every source LiveData this class
 * observes or forwards.
 */
class OperatingInfoViewModel(
    val repository: IOperatingInfoRepository,
    val parameterValueFormatter: IParameterValueFormatter,
    val connectionService: IConnectionService,
    val fileUtil: IFileUtil
) : ViewModel(), IOperatingInfoViewModel {
    /**
     * Backing flag for the main progress indicator. progressVisibility exposes this same instance,
     * so a write through either name is seen through both.
     */
    val mProgressBarVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val progressVisibility: MutableLiveData<Boolean> = mProgressBarVisibility
    /**
     * Starts at false and turns true only when the network state reaches SUCCESS.
     */
    override val showRefreshProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Entities from the latest local list emission. getLocalDeviceParameterForCategory and
     * fetchLocalParameterList read it, so it must be set before either runs.
     */
    val haystackEntityList: MutableLiveData<List<HaystackEntityModel>> = MutableLiveData()

    /**
     * Current parameter list for the screen. Each call to either parameter builder replaces it,
     * including the probing calls made from init.
     */
    val operatingInfoList: MutableLiveData<List<OperatingInfoProps>> = MutableLiveData()

    /**
     * The remote response is read only through its current value inside
     * getDeviceParametersForCategory; nothing here observes it.
     */
    val operatingInfoResponse: LiveData<OperatingInfoResponse> = repository.operatingInfoResponse

    val localOperatingInfoProps: LiveData<List<OperatingInfoProps>> = repository.operatingInfoProps
    /**
     * Starts empty so the non-null assertion when the tile is built holds, unless null is later
     * set here.
     */
    val systemName = MutableLiveData("")

    /**
     * Receives a new Event for every local list emission, carrying the tile built from it.
     */
    val localOperatingInfoObservable  = MediatorLiveData<Event<DetailsOperatingInfoProps>>()

    /**
     * Re-emits repository network states wrapped in Event after the progress flags have been
     * updated.
     */
    val networkStatus: MediatorLiveData<Event<NetworkState>> =
        MediatorLiveData()

    init {
        val localOperatingInfoListObservable = repository.localOperatingInfoListObservable
        // Runs on every local list emission. The firmware text table is loaded again from fileUtil
        // each time.
        localOperatingInfoObservable.addSource(localOperatingInfoListObservable) { localOperatingInfoListProps: LocalOperatingInfoListProps ->
            val firmwareTextIds: List<FirmwareTextIdResponse>? = fileUtil.getFirmwareTextId("")
            val operatingInfo: List<HaystackEntityModel> = localOperatingInfoListProps.operatingInfo
            // Must be stored before the probing loop, because getLocalDeviceParameterForCategory
            // reads the LiveData field and not this local list.
            haystackEntityList.value = ArrayList(operatingInfo)

            val operatingInfoList = ArrayList<OperatingInfoItemProps>()
            // From here on inside this lambda, the name haystackEntityList means this local list
            // of equipment entities that have points. It shadows the LiveData field.
            val haystackEntityList = ArrayList<HaystackEntityModel>()

            // Only EQUIP entities are probed. The entity id becomes the category, and a point
            // belongs to it when its equipRef value equals that id. Each probe also overwrites
            // operatingInfoList, so after the loop that list holds the last probed equipment's
            // points. An entity without an id fails the non-null assertions.
            operatingInfo.forEach { entity ->
                if (entity.type?.entityType?.value == EntityType.EQUIP.value) {
                    val deviceParams =
                        getLocalDeviceParameterForCategory(
                            systemType = SystemType.LOCAL,
                            category = entity.entityId!!.value!!,
                            categoryName = ""
                        )
                    deviceParams?.parameterList?.let { parameterList ->
                        if (parameterList.isNotEmpty()) {
                            // Equipment with zero points gets no tile.
                            haystackEntityList.add(entity)
                        }
                    }
                }
            }

            // The name is chosen in this order: firmware text for the description text id, then
            // the DESC string, then "textId: <id>". TECH_ID or EQUIP_REF strings are used only
            // when no text id tag exists, and "–" is used when none of the four tags exist.
            haystackEntityList.forEach { entity ->
                val textId = (entity.tags[TagType.DESC_TEXT_ID.value] as? HaystackString)
                    ?.value ?: (entity.tags[TagType.DESC_TEXT_ID.value] as? HaystackNumber)
                    ?.value?.toInt().toString()

                var entityName = ""
                // Every matching firmware entry assigns the name, so with duplicate ids the last
                // match wins. An empty text id never matches.
                firmwareTextIds?.forEach { item ->
                    if (item.id == textId && textId.isNotEmpty()) {
                        entityName = item.text
                    }
                }

                entityName = if (entity.tags[TagType.DESC_TEXT_ID.value] != null) {
                    entityName.ifEmpty {
                        (entity.tags[TagType.DESC.value] as? HaystackString)?.value
                            ?: "textId: $textId"
                    }
                } else if (entity.tags[TagType.DESC.value] != null) {
                    (entity.tags[TagType.DESC.value] as? HaystackString)?.value
                        ?: "textId: $textId"
                } else if (entity.tags[TagType.TECH_ID.value] != null) {
                    (entity.tags[TagType.TECH_ID.value] as? HaystackString)?.value
                        ?: ""
                } else if (entity.tags[TagType.EQUIP_REF.value] != null) {
                    (entity.tags[TagType.EQUIP_REF.value] as? HaystackString)?.value
                        ?: ""
                } else {
                    "–"
                }

                // Blank names are dropped. For example, an entity whose TECH_ID tag holds a
                // non-string value gets an empty name and no tile.
                if (entityName.isNotBlank()) {
                    operatingInfoList.add(
                        OperatingInfoItemProps(
                            name = entityName,
                            id = entity.entityId!!.value!!
                        )
                    )
                }
            }

            // The first entity of the whole emission, equipment or not, is treated as the heat
            // pump, and its tile is pinned to the top.
            val heatPumpEntity: HaystackEntityModel? =
                operatingInfo.firstOrNull()

            // Stays empty when the emission has no entities, which gives a tile with no
            // properties.
            var operatingInfoListToShow: MutableList<OperatingInfoItemProps> = mutableListOf()

            // The heat pump's name is derived with the same precedence as above and matched
            // against the tile names. The first tile with an equal name moves to the front and the
            // rest follow sorted by name. Example: tiles "Zone", "Heat pump" and "Buffer", with
            // the first entity named "Heat pump", become "Heat pump", "Buffer", "Zone". If no name
            // matches, all tiles are simply sorted.
            heatPumpEntity?.let { heatPump ->
                val heatPumpOperatingInfo: OperatingInfoItemProps? =
                    operatingInfoList.firstOrNull { operatingInfoItem ->
                        val textId: String =
                            ((heatPump.tags[TagType.DESC_TEXT_ID.value] as? HaystackString)
                                ?.value ?: (heatPump.tags[TagType.DESC_TEXT_ID.value] as? HaystackNumber)
                                ?.value?.toInt().toString())

                        var entityName = ""
                        firmwareTextIds?.forEach { item ->
                            if (item.id == textId && textId.isNotEmpty()) {
                                entityName = item.text
                            }
                        }

                        entityName = if (heatPump.tags[TagType.DESC_TEXT_ID.value] != null) {
                            entityName.ifEmpty {
                                (heatPump.tags[TagType.DESC.value] as? HaystackString)?.value
                                    ?: "textId: $textId"
                            }
                        } else if (heatPump.tags[TagType.DESC.value] != null) {
                            (heatPump.tags[TagType.DESC.value] as? HaystackString)?.value
                                ?: "textId: $textId"
                        } else if (heatPump.tags[TagType.TECH_ID.value] != null) {
                            (heatPump.tags[TagType.TECH_ID.value] as? HaystackString)?.value
                                ?: ""
                        } else if (heatPump.tags[TagType.EQUIP_REF.value] != null) {
                            (heatPump.tags[TagType.EQUIP_REF.value] as? HaystackString)?.value
                                ?: ""
                        } else {
                            "–"
                        }

                        // The name is recomputed for each candidate tile, but it depends only on
                        // heatPump, so every comparison uses the same value.
                        operatingInfoItem.name == entityName
                    }

                if (heatPumpOperatingInfo != null) {
                    operatingInfoList.remove(heatPumpOperatingInfo)
                    operatingInfoListToShow.add(heatPumpOperatingInfo)
                }

                operatingInfoListToShow.addAll(operatingInfoList.sortedBy { it.name })
            }

            val localOperatingInfo = OperatingInfoTileProps(
                systemName = systemName.value!!,
                properties = ArrayList(operatingInfoListToShow)
            )
            val detailsOperatingInfoProps = DetailsOperatingInfoProps(operatingInfoProps = localOperatingInfo)
            // A new Event instance is set on each emission, even when the tile contents are
            // unchanged.
            localOperatingInfoObservable.value = Event(detailsOperatingInfoProps)
        }
        val networkState: LiveData<NetworkState> = repository.networkState
        // For every state except ERROR_LOADING, the flags are set synchronously before the state
        // is forwarded, so observers of networkStatus see them already updated.
        networkStatus.addSource(networkState) { state: NetworkState ->
            when (state) {
                // SUCCESS hides the main progress and raises the refresh flag.
                NetworkState.SUCCESS -> {
                    mProgressBarVisibility.value = false
                    showRefreshProgress.value = true
                }
                NetworkState.START, NetworkState.LOADING -> {
                    mProgressBarVisibility.value = true
                    showRefreshProgress.value = false
                }
                NetworkState.STOP,
                NetworkState.CANCELED -> {
                    mProgressBarVisibility.value = false
                    showRefreshProgress.value = false
                }
                // ERROR_LOADING posts the progress flag, so the main thread applies it later. This
                // branch also emits an error Event here, before the generic emission below.
                NetworkState.ERROR_LOADING -> {
                    showRefreshProgress.value = false
                    mProgressBarVisibility.postValue(false)
                    networkStatus.value = Event(NetworkState.ERROR_LOADING)
                }
                else -> {}
            }
            // Every state, including states not matched above, is forwarded as a new Event.
            networkStatus.value = Event(state)
        }
    }

    /**
     * Hands the entity list from the latest local emission to the repository; the list is null
     * before the first emission. The repository takes its arguments in the order entities,
     * category, device id, reset, which differs from this method's order.
     */
    fun fetchLocalParameterList(deviceId: String, category: String, reset: Boolean) {
        repository.fetchLocalParametersFromHaystack(
            haystackEntityList.value,
            category,
            deviceId,
            reset
        )
    }

    /**
     * Builds the parameter list for one category of the remote response, with display values
     * already formatted. It returns null unless the response has at least one category and a
     * non-null parameter list. An unknown category id gives a model with an empty list. The
     * result's categoryName is the category id passed in.
     */
    fun getDeviceParametersForCategory(
        category: String,
        deviceType: SystemType
    ): OperatingInfoParameterModel? {
        return if (!operatingInfoResponse.value?.categories.isNullOrEmpty() && operatingInfoResponse.value?.parameters != null) {
            val listOfDeviceParameterPropsAvailable: MutableList<OperatingInfoProps> =
                mutableListOf()

            // Parameters are taken in ascending prio order. Remote parameters carry no scaling, so
            // scale 1.0, zero decimals and intercept 0.0 are fixed.
            operatingInfoResponse.value?.categories?.firstOrNull { it.id == category }?.parameters?.sortedBy { it.prio }
                ?.forEach { deviceParameterResponse ->
                    listOfDeviceParameterPropsAvailable.add(
                        OperatingInfoProps(
                            deviceParameterResponse.parameterName,
                            deviceParameterResponse.parameterUnit,
                            displayValue = "",
                            deviceName = deviceParameterResponse.deviceName,
                            category = deviceParameterResponse.category,
                            deviceId = deviceParameterResponse.deviceId,
                            parameterId = deviceParameterResponse.parameterId,
                            enumValues = deviceParameterResponse.enumValues?.let { enumValuesResponse ->
                                val list = mutableListOf<EnumValuesProps>()
                                // Enum entries without text show their value as the text.
                                enumValuesResponse.let {
                                    if (enumValuesResponse.isNotEmpty()) {
                                        for (i in enumValuesResponse) {
                                            list.add(
                                                EnumValuesProps(
                                                    value = i.value,
                                                    text = i.text ?: i.value
                                                )
                                            )
                                        }
                                    }
                                }
                                list
                            } ?: emptyList(),
                            scaleValue = 1.0,
                            decimals = 0,
                            interceptValue = 0.0,
                            presentationType = deviceParameterResponse.presentationType
                        )
                    )
                }

            with(
                listOfDeviceParameterPropsAvailable
            ) {
                // Items are updated in place through displayValue, and these same objects are
                // published and returned below.
                this.mapIndexed { _, operatingInfoProps ->
                    val parameterModel = operatingInfoResponse.value?.parameters?.filter {
                        it.parameterId == operatingInfoProps.parameterId
                    }

                    var parameterValue: String = "–"

                    if (parameterModel != null && parameterModel.isNotEmpty()) {
                        val deviceParameterValue = parameterModel[0].value
                        val rawValue = parameterModel[0].rawValue

                        // Enum parameters show the text whose value is numerically equal to the
                        // raw value, so raw "1.0" matches enum value "1". If no entry matches, or
                        // either side is not numeric, the raw text is shown.
                        if (operatingInfoProps.enumValues.isNotEmpty()) {
                            parameterValue = rawValue.toString()
                            if (parameterValue.isEmpty()) {
                                parameterValue = "–"
                            } else {
                                try {
                                    parameterValue =
                                        operatingInfoProps.enumValues.find { enumValues ->
                                            enumValues.value.toFloat() == parameterValue.toFloat()
                                        }?.text ?: parameterValue
                                } catch (nfe: NumberFormatException) {
                                    // non-numeric values keep their raw text
                                }
                            }
                        } else {
                            // Other parameters go through the formatter, and the unit is appended
                            // unless the formatter returned "–". For example, if the formatter
                            // returns "21.5" and the unit is "°C", the result is "21.5°C".
                            parameterValue = deviceParameterValue.toString()
                            parameterValue =
                                parameterValueFormatter.formatParameterValue(parameterValue)
                            if (parameterValue != "–") {
                                parameterValue += operatingInfoProps.unit ?: ""
                            }
                        }
                    }
                    // Time parameters keep only the digits of the value, which are read as seconds
                    // and converted with DateUtil. The parse calls only check the string against
                    // HH:mm: their result is discarded, and a mismatch is only logged.
                    if (operatingInfoProps.presentationType == OperatingInfoPresentationType.TIME.value && parameterValue != "–") {
                        parameterValue =
                            parameterValue.filter { it.isDigit() }
                        parameterValue.let { paramValue ->
                            val dateUtil = DateUtil()
                            val inputDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val stringDate =
                                dateUtil.convertSecondsToDayHours(paramValue.toLong(), true)
                                    .third
                            try {
                                inputDateFormat.parse(stringDate)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            // When the last two characters of the third part of the conversion
                            // read as zero, the second part is shown instead of the third.
                            var protect =
                                stringDate.substring(stringDate.length - minOf(2, stringDate.length))
                            operatingInfoProps.displayValue = stringDate

                            if (protect.toInt() == 0) {
                                val stringDate = dateUtil.convertSecondsToDayHours(
                                    paramValue.toLong(), true
                                ).second

                                val inputDateFormat =
                                    SimpleDateFormat("HH:mm", Locale.getDefault())

                                try {
                                    inputDateFormat.parse(stringDate)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                operatingInfoProps.displayValue = stringDate
                            }
                        }
                    } else {
                        operatingInfoProps.displayValue = parameterValue
                    }
                }
            }
            // Published before returning, so observers of operatingInfoList see the same list the
            // caller gets.
            operatingInfoList.value = listOfDeviceParameterPropsAvailable
            OperatingInfoParameterModel(
                deviceType = deviceType,
                parameterList = listOfDeviceParameterPropsAvailable,
                categoryName = category
            )
        } else {
            null
        }
    }


    /**
     * Builds the parameters of one equipment from the stored entity list. Points are entities with
     * a POINT key and a SCALE_VAL key whose equipRef value equals category. Returns null when no
     * entities are stored. Otherwise the model is published to operatingInfoList, with
     * displayValue left empty for each point.
     */
    fun getLocalDeviceParameterForCategory(
        systemType: SystemType,
        category: String,
        categoryName: String
    ): OperatingInfoParameterModel? {
        val firmwareTextIds: List<FirmwareTextIdResponse>? = fileUtil.getFirmwareTextId("")
        var deviceName: String = ""
        val listOfDeviceParameterPropsAvailable: MutableList<OperatingInfoProps> =
            mutableListOf()

        return if (haystackEntityList.value != null && haystackEntityList.value?.isNotEmpty() == true) {
            // The device name comes from the first stored entity: firmware text for its
            // description text id, else its DESC string, else "textId: <id>". A text id tag that
            // is missing, or is neither a string nor a number, gives an empty id here; in that
            // case an empty or missing DESC makes the name "–".
            val textId =
                when (val descTextId = haystackEntityList.value?.first()?.tags?.get(TagType.DESC_TEXT_ID.value)) {
                    is HaystackString -> descTextId.value
                    is HaystackNumber -> descTextId.value?.toInt().toString()
                    else -> null
                } ?: ""
            firmwareTextIds?.forEach { item ->
                if (item.id == textId && textId.isNotEmpty()) {
                    deviceName = item.text
                }
            }
            deviceName = if (deviceName.isEmpty()) {
                (haystackEntityList.value?.first()?.tags?.get(TagType.DESC.value) as? HaystackString)?.value
                    ?: "textId: $textId"
            }else{
                deviceName
            }

            deviceName = if (textId.isEmpty()) {
                if ((haystackEntityList.value?.first()?.tags?.get(TagType.DESC.value) as? HaystackString)?.value.isNullOrEmpty()) {
                    "–"
                }else{
                    deviceName
                }
            } else{
                deviceName
            }

            // The first entity must carry an ID tag of type HaystackRef, because the unchecked
            // cast throws otherwise. Every point gets this id as its deviceId.
            val deviceId = (haystackEntityList.value?.get(0)?.tags?.get(TagType.ID.value) as HaystackRef).value ?: ""

            for (i in haystackEntityList.value ?: emptyList()) {

                // POINT is checked as a tag key, so the presence of that tag decides which
                // entities count as points.
                if (i.tags.containsKey(EntityType.POINT.value) && i.tags.containsKey(TagType.SCALE_VAL.value) &&
                    category == (i.tags[TagType.EQUIP_REF.value] as? HaystackRef)?.value
                ) {

                    // Point names follow the same order as the device name: firmware text, then
                    // DESC, then "textId: <id>".
                    val textId =
                        (i.tags[TagType.DESC_TEXT_ID.value] as? HaystackString)
                            ?.value ?: (i.tags[TagType.DESC_TEXT_ID.value] as? HaystackNumber)
                            ?.value?.toInt().toString()
                    var entityName: String = ""
                    firmwareTextIds?.forEach { item ->
                        if (item.id == textId && textId.isNotEmpty()) {
                            entityName = item.text
                        }
                    }
                    entityName = if (entityName.isEmpty()) {
                        (i.tags[TagType.DESC.value] as? HaystackString)?.value
                            ?: "textId: $textId"
                    }else{
                        entityName
                    }

                    entityName = if (textId.isEmpty()) {
                        if ((i.tags[TagType.DESC.value] as? HaystackString)?.value.isNullOrEmpty()) {
                            "–"
                        }else{
                            entityName
                        }
                    } else{
                        entityName
                    }
                    val unit = (i.tags[TagType.UNIT.value] as? HaystackString)?.value ?: ""

                    val parameterId = (i.tags[TagType.ID.value] as HaystackRef).value ?: ""
                    // Missing scale, decimals and intercept default to 1.0, 0 and 0.0. Decimals
                    // arrive as a number and are truncated, so 1.9 becomes 1.
                    val scaleValue =
                        (i.tags[TagType.SCALE_VAL.value] as? HaystackNumber)?.value ?: 1.0
                    val decimalPlace =
                        (i.tags[TagType.DECIMALS.value] as? HaystackNumber)?.value ?: 0.0
                    val interceptValue =
                        (i.tags[TagType.INTERCEPT_VAL.value] as? HaystackNumber)?.value ?: 0.0

                    // Enum values and texts are comma lists paired by index, for example "0,1"
                    // with "Off,On"; values without a matching text fall back to the raw value.
                    val enumValues: ArrayList<String>? =
                        (i.tags[TagType.ENUM_VAL.value] as? HaystackString)?.value?.split(",")
                            ?.map { it.trim() } as ArrayList?
                    val enumText: ArrayList<String>? =
                        (i.tags[TagType.ENUM_TEXT.value] as? HaystackString)?.value?.split(",")
                            ?.map { it.trim() } as ArrayList?

                    var presentationType = ""
                    // The presentation is read only from a HaystackRef; any other value type
                    // leaves it empty.
                    if (TagType.PRESENTATION.value in i.tags.keys) {
                        presentationType = (i.tags[TagType.PRESENTATION.value] as? HaystackRef)?.value ?: ""
                    }

                    var parametersList: MutableList<EnumValuesProps> =
                        mutableListOf()
                    enumValues?.forEachIndexed { index, s ->
                        parametersList.add(
                            EnumValuesProps(
                                value = s,
                                text = enumText?.getOrNull(index) ?: s
                            )
                        )
                    }
                    listOfDeviceParameterPropsAvailable.add(
                        OperatingInfoProps(
                            title = entityName,
                            unit = unit,
                            displayValue = "",
                            deviceName = deviceName,
                            category = category,
                            deviceId = deviceId,
                            parameterId = parameterId,
                            enumValues = parametersList,
                            scaleValue = scaleValue,
                            decimals = decimalPlace.toInt(),
                            interceptValue = interceptValue,
                            presentationType = presentationType
                        )
                    )
                }
            }

            // Overwrites whatever getDeviceParametersForCategory or an earlier probe published.
            operatingInfoList.value = listOfDeviceParameterPropsAvailable

            OperatingInfoParameterModel(
                deviceType = systemType,
                parameterList = listOfDeviceParameterPropsAvailable,
                categoryName = categoryName
            )
        } else {
            null
        }
    }

}
