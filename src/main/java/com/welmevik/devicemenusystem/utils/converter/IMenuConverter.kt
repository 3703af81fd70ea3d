/*
 * Declares the conversion of network menu responses and rows into display data. It also converts
 * edited date-time values back into a request.
 */
package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

interface IMenuConverter {
    fun canShowMenuRows(menu: MenuItemResponse): Boolean
    /**
     * The result holds mixed item types, so consumers must check each element's type.
     */
    fun convert(rows: List<Row>, systemType: SystemType): java.util.ArrayList<Any>
    /**
     * Combines the time zone map with the device's current date-time response into props for the
     * date-time view.
     */
    fun convertDateTime(
        timeZones: Map<String, List<String>>,
        timeZoneProps: DateTimeResponse
    ): DateTimeProps
    /**
     * Works in the reverse direction from convertDateTime. It turns the edited model into the
     * request sent to the device.
     */
    fun convertValuesToUpdateDateTimeRequest(model: DateTimeUpdateModel): DateTimeRequest
    /**
     * Tells whether a menu response describes a date-time setting.
     */
    fun isDateTimeView(menu: MenuItemResponse): Boolean
}
