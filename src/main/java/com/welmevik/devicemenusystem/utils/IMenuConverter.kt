package com.welmevik.devicemenusystem.utils

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Conversion functions for Menu Rows
 *
 */
interface IMenuConverter {

    /**
     * Converts Menu json and Values
     *
     * @param rows
     * @param systemType
     */
    fun convert(
        rows: List<Row>?,
        systemType: SystemType,
    ): ArrayList<Any>?

    /**
     * Handle DateTime menu to display
     *
     * @param map
     * @param dateTime
     */
    fun convertDateTime(
        map: Map<String, List<String?>?>?,
        dateTime: DateTimeResponse?,
    ): DateTimeProps

    /**
     * Checks whether the Menu Rows can be displayed.
     *
     * @param menu
     */
    fun canShowMenuRows(menu: MenuItemResponse?): Boolean

    /**
     * Check DateTime Menu
     *
     * @param menu
     */
    fun isDateTimeView(menu: MenuItemResponse?): Boolean

    /**
     * Create DateTime Request Objects
     *
     * @param dateTime
     */
    fun convertValuesToUpdateDateTimeRequest(
        dateTime: DateTimeUpdateModel?,
    ): DateTimeRequest

}
