package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

interface IMenuConverter {
    fun canShowMenuRows(menuItem: MenuItemResponse): Boolean
    /**
     * Input rows may be null. The result holds mixed item types, so consumers must check each
     * element's type.
     */
    fun convert(menuItemList: List<Row?>, systemType: SystemType?): java.util.ArrayList<Any>
    fun convertDateTime(
        dateTime: Map<String, List<String>>?,
        timeZone: DateTimeResponse?
    ): DateTimeProps
    /**
     * Both the model and the request are nullable, so callers must handle a null request.
     */
    fun convertValuesToUpdateDateTimeRequest(dateTimeUpdateModel: DateTimeUpdateModel?): DateTimeRequest?
    fun isDateTimeView(menuItem: MenuItemResponse): Boolean
}
