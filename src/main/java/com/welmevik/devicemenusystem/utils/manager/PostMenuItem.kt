/*
 * Builds a list-type menu response from one haystack entity and posts it as the current menu item;
 * a null entity posts nothing.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.authorization.getValueOf
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Posts the menu item received from parsing
 */
fun LocalDeviceMenuSystemManager.postMenuItem(
    menuItem: HaystackEntityModel?,
    firmwareTextIds: List<FirmwareTextIdResponse>,
    rows: List<Row>
) {
    menuItem?.let {
        val title = getTitle(it, firmwareTextIds)
        // The help text and menu name come from the entity's tags, and the title comes from
        // getTitle with the firmware text ids. The given rows pass through as they are, next to a
        // fresh Data and an empty list.
        mCurrentMenuItem.postValue(
            MenuItemResponse(
                Data(),
                ArrayList(),
                Text(text = it.getValueOf(TagType.HELP.value)),
                it.id,
                MenuType.MENU_TYPE_LIST,
                Text(text = title),
                it.getValueOf(TagType.MENU_NAME.value),
                rows,
                RowType.MENU.value,
                0L
            )
        )
    }
}
