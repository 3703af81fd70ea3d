/*
 * Converts menu rows and device date/time data from the network model into UI prop objects, and
 * turns edited date/time values back into a request. convert filters each row by its visibility
 * flags and maps its RowType to one props object, so callers get a mixed list in the same order as
 * the input rows. convertDateTime and convertValuesToUpdateDateTimeRequest are a round trip
 * through "region/zone" strings, with formatting and parsing done by the injected date utility.
 * canShowMenuRows and isDateTimeView decide how to present a menu from its type and numeric id.
 * The only state is the two constructor values, which never change, so calls may come in any
 * order.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoCountDownProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.InfoTextProps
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

/**
 * dateUtil does all time and date formatting and parsing. monitorAdditionalHiddenFields decides
 * whether a row's hideNonPro flag is honoured.
 */
class MenuConverter(val dateUtil: IDateUtil, val monitorAdditionalHiddenFields: Boolean) : IMenuConverter {

    /**
     * Returns one props object per row that passes the filter, in input order. Rows that are
     * filtered out or whose type has no branch leave no entry, so an empty input or all-hidden
     * rows give an empty list.
     */
    override fun convert(rows: List<Row>, systemType: SystemType): ArrayList<Any> {
        val listProps = arrayListOf<Any>()

        rows.forEach { row ->
            val hiddenForSystem = if (systemType == SystemType.LOCAL) row.hideLocal ?: false else row.hideCloud ?: false
            // With monitoring off, hideNonPro is ignored, so such rows stay visible.
            val hiddenNonPro = monitorAdditionalHiddenFields && (row.hideNonPro ?: false)

            if (row.visible && row.type != null && !hiddenForSystem && !hiddenNonPro) {
                row.type?.let { type ->
                    when (type) {
                        RowType.ROW_TYPE_DROP_DOWN,
                        RowType.ROW_TYPE_RADIO -> {
                            // Each option carries the parent row's text, parameterId and current
                            // value, so a selected option can be found by comparing its own value
                            // with the row value. A row with no options still adds an empty group.
                            val options = mutableListOf<OptionProps>().apply {
                                row.options.forEach { option ->
                                    add(
                                        OptionProps(row.text.text,
                                            option.text.text,
                                            row.parameterId,
                                            option.value,
                                            row.value.integerValue?.toFloat()?.toInt() ?: 0,
                                            option.visible,
                                            row.haystackRefresh)
                                    )
                                }
                            }
                            // The whole option list becomes a single list entry, not one entry per
                            // option.
                            listProps.add(OptionGroupProps(options))
                        }
                        RowType.ROW_TYPE_HEADLINE -> {
                            listProps.add(HeaderProps(row.text.text))
                        }
                        RowType.ROW_TYPE_INFO_COUNTDOWN -> {
                            // timeIsRelative, timeValue and dateValue must all be present.
                            // Otherwise a NullPointerException ends the whole conversion, not just
                            // this row.
                            listProps.add(InfoCountDownProps(row.text.text,
                                row.timeIsRelative!!,
                                row.timeValue!!.integerValue,
                                row.dateValue!!.integerValue))
                        }
                        RowType.ROW_TYPE_EVENT -> {
                            listProps.add(EventProps(row.text.text, row.eventId!!, row.enabled))
                        }
                        RowType.ROW_TYPE_INFO -> {
                            // The decimal count doubles as a flag, true for 1 or more. It is also
                            // passed on as an Int, so decimal 2 gives true and 2. A missing
                            // variable type is shown as STRING and a missing integer value as 0.
                            listProps.add(InfoParameterProps(row.text.text,
                                row.metadata.variableType ?: VariableType.STRING,
                                row.metadata.divisor,
                                row.metadata.unit,
                                row.metadata.decimal >= 1L,
                                row.value.stringValue,
                                row.value.integerValue ?: 0L,
                                row.metadata.decimal.toFloat().toInt(),
                                row.options))
                        }
                        RowType.ROW_TYPE_INFO_TEXT -> {
                            listProps.add(InfoTextProps(row.text.text))
                        }
                        RowType.ROW_TYPE_LINK -> {
                            // id must be non-null or the conversion throws.
                            listProps.add(LinkProps(row.text.text,
                                row.number,
                                row.id!!,
                                row.enabled))
                        }
                        RowType.ROW_TYPE_LONG_TEXT -> {
                            listProps.add(LongTextProps(row.text.text))
                        }
                        // Both numerical row types, the one without a named branch matched by its position in RowType
                        RowType.ROW_TYPE_NUMERICAL_VALUE,
                        RowType.values()[6],
                        RowType.values()[25] -> {
                            // A step of 0 is replaced with 1, so change 0 gives 1 and change 5
                            // stays 5. Other values pass through unchanged.
                            val isNumberChanged = if (row.metadata.change == 0) 1 else row.metadata.change
                            listProps.add(NumericalProps(row.text.text,
                                row.parameterId,
                                row.value.integerValue?.toFloat()?.toInt() ?: 0,
                                row.metadata.shortUnit,
                                row.metadata.unit,
                                row.metadata.scaleValue,
                                row.metadata.minValue,
                                row.metadata.maxValue,
                                row.metadata.divisor,
                                isNumberChanged,
                                row.metadata.decimal >= 1L,
                                row.metadata.decimal.toInt(),
                                row.enabled,
                                systemType,
                                row.metadata.originalUnit.orEmpty(),
                                row.metadata.enumValues,
                                row.haystackRefresh))
                        }
                        RowType.ROW_TYPE_SET_TIME -> {
                            // The same integer value is sent twice, once formatted by getRowTime
                            // as seconds and once raw through Float to Int. A null value gives ""
                            // and 0.
                            listProps.add(TimeSettingsProps(row.text.text,
                                getRowTime(row.value.integerValue),
                                row.value.integerValue?.toFloat()?.toInt() ?: 0,
                                row.parameterId,
                                row.enabled))
                        }
                        RowType.ROW_TYPE_SWITCH -> {
                            // Only exactly 1 is checked. A value of 0, 2 or null is unchecked.
                            val isChecked = row.value.integerValue == 1L
                            listProps.add(BooleanProps(row.text.text,
                                isChecked,
                                row.parameterId,
                                row.enabled,
                                row.haystackRefresh))

                        }
                        RowType.ROW_TYPE_TEXT_SETTINGS -> {
                            listProps.add(TextSettingsProps(row.text.text,
                                row.value.stringValue,
                                if (row.metadata.variableSize.isEmpty()) Int.MAX_VALUE else row.metadata.variableSize.toFloat()
                                    .toInt(),
                                row.parameterId,
                                row.enabled,
                                row.isNumeric ?: false,
                                row.regex,
                                row.inputHelper,
                                row.haystackRefresh))
                        }
                        RowType.ROW_TYPE_MENU_TIME -> {
                            // Unlike the numerical branch, metadata.change is passed as is, even
                            // when it is 0.
                            listProps.add(MenuTimeProps(row.text.text,
                                getRowTime(row.value.integerValue),
                                row.value.integerValue?.toFloat()?.toInt() ?: 0,
                                row.metadata.change,
                                row.parameterId,
                                row.enabled))
                        }
                        else -> {}
                    }
                }
            }
        }

        return listProps
    }

    /**
     * Treats the value as seconds for dateUtil. A null value gives an empty string instead of a
     * formatted time.
     */
    private fun getRowTime(value: Long?) : String {
        return value?.let { dateUtil.formatSecondsToHhMm(it.toFloat().toInt()) } ?: ""
    }

    /**
     * Flattens the map into "key/value" entries in the map's iteration order. The device's own
     * region and timezone form the selected entry.
     */
    override fun convertDateTime(map: Map<String, List<String>>, dateTime: DateTimeResponse): DateTimeProps {
        val list = mutableListOf<String>()
        var position = 0
        val timeZone = "${dateTime.region}/${dateTime.timezone}"
        for (item in map) {
            item.value.forEach {
                val valueZone = "${item.key}/$it"
                list.add(valueZone)
                if (timeZone == valueZone) {
                    // Records the index of the last entry equal to the device zone. For the map
                    // {"Europe": ["Oslo","Paris"]} and a device in Europe/Paris, the list is
                    // [Europe/Oslo, Europe/Paris] and the position is 1. With no match the
                    // position stays 0, while selectedTimeZone keeps the device string.
                    position = list.size - 1
                }
            }
        }
        // Only FULL counts as 24-hour. Any other format is shown as 12-hour.
        val is24Hour = dateTime.timeFormat == TimeFormatType.FULL
        val time = dateUtil.fetchTimePair(dateTime.dateTimeLocal)
        val date = dateUtil.fetchDateTriple(dateTime.dateTimeLocal)
        // Automatic update is on only when the response value is exactly 1.
        return DateTimeProps(
            isAutomaticUpdate = dateTime.automaticUpdate == 1,
            timeZones = list,
            selectedTimeZone = timeZone,
            timeLocal = dateUtil.formatTime(dateTime.dateTimeLocal, is24Hour, false),
            hour = time.first,
            minute = time.second,
            dateLocal = dateUtil.formatDate(dateTime.dateTimeLocal, false),
            year = date.first,
            month = date.second,
            day = date.third,
            selectedTimeZonePosition = position,
            is24Hour = is24Hour
        )
    }

    override fun convertValuesToUpdateDateTimeRequest(dateTime: DateTimeUpdateModel): DateTimeRequest {
        // Expects "region/zone" as built by convertDateTime. A string with no "/" makes
        // timeZone[1] throw. A zone containing more "/" segments keeps everything after the first
        // "/", for example "America/Indiana/Knox" sends timezone "Indiana/Knox".
        val timeZone = dateTime.timeZone.split("/", limit = 2) //region timezone
        // Reverses convertDateTime's mapping: 24-hour becomes FULL and anything else becomes
        // SHORT.
        val timeFormat = if(dateTime.is24Hour) TimeFormatType.FULL else TimeFormatType.SHORT
        // dst is sent as 0 for every request. Date and time are joined by dateUtil from the
        // separate year, month, day, hour and minute fields.
        return DateTimeRequest(
            automaticUpdate = if(dateTime.setAutomatically) 1 else 0,
            dateTimeLocal = dateUtil.fetchConvertedDateTime(
                Triple(dateTime.year, dateTime.month, dateTime.day),
                Pair(dateTime.hour, dateTime.minute)
            ),
            region = timeZone[0],
            timezone = timeZone[1],
            timeFormat = timeFormat,
            dst = 0
        )
    }

    /**
     * List menus always show their rows. Custom menus show them only when their id is in the set
     * below, and every other menu type returns false.
     */
    override fun canShowMenuRows(menu: MenuItemResponse): Boolean {
        return when (menu.menuType) {
            MenuType.MENU_TYPE_LIST -> true
            // custom menu types whose rows are shown
            MenuType.MENU_TYPE_CUSTOM -> when(menu.menuTypeId) {
                60011L,
                60012L,
                60016L,
                60017L,
                60008L,
                60015L,
                60032L,
                60033L,
                60034L,
                60035L -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * True only for a custom menu with id 60015. That id is also in canShowMenuRows' set, so such
     * a menu counts both as a date/time view and as one whose rows can be shown.
     */
    override fun isDateTimeView(menu: MenuItemResponse): Boolean {
        return when (menu.menuType) {
            MenuType.MENU_TYPE_CUSTOM -> when (menu.menuTypeId) {
                60015L -> true
                else -> false
            }
            else -> false
        }
    }

}
