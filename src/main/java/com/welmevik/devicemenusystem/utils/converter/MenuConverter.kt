/*
 * Turns server menu rows into UI prop objects, and maps date and time settings between network
 * models and UI props. convert walks the rows in order, filters them by visibility, type and
 * per-system hide flags, and builds one props object per RowType, using the injected IDateUtil to
 * format times. convertDateTime flattens a region-to-zones map into "region/zone" strings and
 * finds the current one, while convertValuesToUpdateDateTimeRequest splits such a string back into
 * region and zone for a request. The last two methods decide from menu type and id whether a menu
 * is the date-time view and whether its rows may be shown. No state is kept between calls apart
 * from the injected date utility.
 */
package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoCountDownProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.LinkProps
import com.welmevik.devicemenusystem.props.LongTextProps
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.network.model.common.TimeFormatType
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.VariableType
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

import props.CommonTextProps

class MenuConverter(private val dateUtil: IDateUtil) : IMenuConverter {
    override fun convert(rows: List<Row>, systemType: SystemType): ArrayList<Any> {
        val menuResponse = arrayListOf<Any>()
        rows.forEach {
            // On a LOCAL system the row's hideLocal flag decides hiding, and on any other system
            // its hideCloud flag does; a null flag counts as not hidden.
            val shouldHideCloud = systemType == SystemType.LOCAL && it.hideLocal == true
            val shouldHideLocal = systemType != SystemType.LOCAL && it.hideCloud == true
            // Invisible rows, rows with no type and rows hidden for this system are skipped, so
            // the result can be shorter than the input and its indices need not match row
            // positions.
            if (it.visible && it.type != null && !shouldHideCloud && !shouldHideLocal) {
                // Row types not listed below fall to else and yield Unit, which is still added to
                // the result, so callers can meet Unit entries.
                val item: Any = when (it.type) {
                    // id!! and, for EVENT, eventId!! throw NullPointerException when the row lacks
                    // them.
                    RowType.LINK -> LinkProps(
                        it.text.text.orEmpty(),
                        it.number,
                        it.id!!,
                        it.enabled
                    )

                    RowType.EVENT -> EventProps(
                        it.eventId!!,
                        it.text.text.orEmpty(),
                        it.enabled
                    )

                    RowType.INFO_TEXT -> CommonTextProps(it.text.text.orEmpty())
                    RowType.HEADER -> HeaderProps(it.text.text.orEmpty())
                    RowType.LONG_TEXT -> LongTextProps(it.text.text.orEmpty())
                    // Numeric and slider rows share NumericalProps and need metadata. A missing
                    // value becomes 0, a change step of 0 becomes 1, and any decimal count of 1 or
                    // more marks the value as decimal; for example decimal 2 passes true and 2.
                    RowType.NUMERICAL, RowType.SLIDER -> {
                        NumericalProps(
                            it.text.text.orEmpty(),
                            it.parameterId,
                            it.value.integerValue?.toFloat()?.toInt() ?: 0,
                            it.metadata!!.shortUnit,
                            it.metadata!!.unit,
                            it.metadata!!.scaleValue,
                            it.metadata!!.minValue,
                            it.metadata!!.maxValue,
                            it.metadata!!.divisor,
                            if (it.metadata!!.change == 0) 1 else it.metadata!!.change,
                            it.metadata!!.decimal >= 1,
                            it.metadata!!.decimal.toInt(),
                            it.enabled,
                            systemType,
                            it.metadata!!.originalUnit.orEmpty(),
                            it.metadata!!.enumValues,
                            it.haystackRefresh
                        )
                    }

                    // A missing variable type falls back to STRING and a missing integer value to
                    // 0L; the options are passed through unchanged.
                    RowType.INFO_PARAMETER -> {
                        InfoParameterProps(
                            it.text.text.orEmpty(),
                            it.metadata!!.variableType ?: VariableType.STRING,
                            it.metadata!!.divisor,
                            it.metadata!!.unit,
                            it.metadata!!.decimal >= 1,
                            it.value.stringValue,
                            it.value.integerValue ?: 0L,
                            it.metadata!!.decimal.toFloat().toInt(),
                            it.options
                        )
                    }

                    // options must be non-null. Each option becomes an OptionProps that pairs the
                    // option's own text and value with the row's text, parameter id, current value
                    // and refresh flag.
                    RowType.OPTIONS_GROUP, RowType.DROPDOWN -> {
                        val optionProps = it.options!!.map { option ->
                            OptionProps(
                                it.text.text.orEmpty(),
                                option.text.text.orEmpty(),
                                it.parameterId,
                                option.value,
                                it.value.integerValue?.toFloat()?.toInt() ?: 0,
                                option.visible,
                                it.haystackRefresh
                            )
                        }
                        // A non-empty manufacturer turns on hiding of the default value.
                        val hideDefaultValue = !it.manufacturer.isNullOrEmpty()
                        // True when at least one option's changeValue equals its defaultValue.
                        val defaultValueNeedsToBeDisplayed = optionProps.filter { props ->
                            props.changeValue == props.defaultValue
                        }.isNotEmpty()
                        // Always true for rows without a manufacturer; with one it is true only if
                        // an option matched above. For example, manufacturer set and no match
                        // gives false.
                        val areAllCheckedValuesVisible =
                            !hideDefaultValue || defaultValueNeedsToBeDisplayed
                        OptionGroupProps(optionProps, areAllCheckedValuesVisible)
                    }

                    // Only an integer value of exactly 1 reads as on; null or any other number
                    // reads as off.
                    RowType.BOOLEAN -> BooleanProps(
                        it.text.text.orEmpty(),
                        it.value.integerValue == 1L,
                        it.parameterId,
                        it.enabled,
                        it.haystackRefresh
                    )

                    // The value is seconds, formatted through formatSecondsToHhMm for display; a
                    // missing value gives an empty string and a raw value of 0.
                    RowType.TIME_SETTINGS -> TimeSettingsProps(
                        it.text.text.orEmpty(),
                        it.value.integerValue?.let { timeValue ->
                            dateUtil.formatSecondsToHhMm(timeValue.toFloat().toInt())
                        }.orEmpty(),
                        it.value.integerValue?.toFloat()?.toInt() ?: 0,
                        it.parameterId,
                        it.enabled
                    )

                    RowType.TEXT_SETTINGS -> TextSettingsProps(
                        it.text.text.orEmpty(),
                        it.value.stringValue,
                        if (it.metadata!!.variableSize.isEmpty()) {
                            // An empty variableSize means no length limit.
                            Int.MAX_VALUE
                        } else {
                            // The size string is parsed as a float and truncated, so "32.0" gives
                            // 32; non-numeric text throws NumberFormatException.
                            it.metadata!!.variableSize.toFloat().toInt()
                        },
                        it.parameterId,
                        it.enabled,
                        it.isNumeric ?: false,
                        it.regex,
                        it.inputHelper,
                        it.haystackRefresh
                    )

                    // Same seconds handling as TIME_SETTINGS, plus the metadata change step, so
                    // metadata must be present.
                    RowType.TIME -> MenuTimeProps(
                        it.text.text.orEmpty(),
                        it.value.integerValue?.let { timeValue ->
                            dateUtil.formatSecondsToHhMm(timeValue.toFloat().toInt())
                        }.orEmpty(),
                        it.value.integerValue?.toFloat()?.toInt() ?: 0,
                        it.metadata!!.change,
                        it.parameterId,
                        it.enabled
                    )

                    // timeIsRelative, timeValue and dateValue must all be non-null or this throws.
                    RowType.INFO_COUNTDOWN -> InfoCountDownProps(
                        it.text.text.orEmpty(),
                        it.timeIsRelative!!,
                        it.timeValue!!.integerValue,
                        it.dateValue!!.integerValue,
                    )

                    else -> Unit
                }
                menuResponse.add(item)
            }
        }
        return menuResponse
    }

    /**
     * Builds date-time props; the region list follows the map's iteration order and then each zone
     * list's order.
     */
    override fun convertDateTime(
        timeZones: Map<String, List<String>>,
        timeZoneProps: DateTimeResponse
    ): DateTimeProps {
        // Stays 0 when no entry matches, so the first region is selected by default.
        var selectedRegion = 0
        val regionList = mutableListOf<String>()
        val displayValue = "${timeZoneProps.region}/${timeZoneProps.timezone}"
        timeZones.forEach { (key, value) ->
            value.forEach { timeZone ->
                "$key/$timeZone".also {
                    regionList.add(it)
                    if (displayValue == it) {
                        // Index of the entry just added. For {"Europe": ["Oslo", "Paris"]} with
                        // region Europe and timezone Paris the list is ["Europe/Oslo",
                        // "Europe/Paris"] and the index is 1.
                        selectedRegion = regionList.size - 1
                    }
                }
            }
        }
        // FULL time format means a 24-hour display, and the same flag drives both formatTime and
        // the props.
        val showFullTimeFormat = timeZoneProps.timeFormat == TimeFormatType.FULL
        // The time pair and date triple are unpacked component by component into the props in the
        // order IDateUtil returns them.
        val time = dateUtil.fetchTimePair(timeZoneProps.dateTimeLocal)
        val date = dateUtil.fetchDateTriple(timeZoneProps.dateTimeLocal)
        return DateTimeProps(
            timeZoneProps.automaticUpdate == 1,
            regionList,
            displayValue,
            dateUtil.formatTime(
                timeZoneProps.dateTimeLocal,
                showFullTimeFormat,
                false
            ),
            time.first,
            time.second,
            dateUtil.formatDate(timeZoneProps.dateTimeLocal, false),
            date.first,
            date.second,
            date.third,
            selectedRegion,
            showFullTimeFormat
        )
    }

    override fun convertValuesToUpdateDateTimeRequest(model: DateTimeUpdateModel): DateTimeRequest {
        // limit = 2 keeps later slashes in the zone, so "America/Argentina/Salta" gives region
        // "America" and zone "Argentina/Salta". A string without a slash leaves split[1] out of
        // range.
        val split = model.timeZone.split("/", limit = 2)
        // 24-hour mode maps to FULL and 12-hour mode to SHORT, mirroring convertDateTime.
        val adaptedTimeFormat = if (model.is24Hour) TimeFormatType.FULL else TimeFormatType.SHORT
        return DateTimeRequest(
            if (model.setAutomatically) 1 else 0,
            dateUtil.fetchConvertedDateTime(
                Triple(model.year, model.month, model.day),
                Pair(model.hour, model.minute)
            ),
            split[0],
            split[1],
            adaptedTimeFormat,
            0
        )
    }

    /**
     * The date-time view is recognised only as a custom menu with this one fixed type id.
     */
    override fun isDateTimeView(menu: MenuItemResponse): Boolean {
        return menu.menuType == MenuType.MENU_TYPE_CUSTOM && menu.menuTypeId == 60015L
    }

    /**
     * List menus always show rows, custom menus only for this fixed set of ids (which includes the
     * date-time view id), and every other menu type never does.
     */
    override fun canShowMenuRows(menu: MenuItemResponse) =
        when (menu.menuType) {
            MenuType.MENU_TYPE_LIST -> true
            MenuType.MENU_TYPE_CUSTOM -> menu.menuTypeId in setOf(
                60011L,
                60012L,
                60016L,
                60017L,
                60008L,
                60015L,
                60032L,
                60033L,
                60034L,
                60035L
            )
            else -> false
        }
}
