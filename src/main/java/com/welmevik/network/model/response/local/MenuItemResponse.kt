package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.Text

/**
 * Local API menu item representation
 */
data class MenuItemResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("filters") val filters: List<Any>,
    @SerializedName("help") val help: Text,
    @SerializedName("id") val id: Int,
    @SerializedName("menuType") val menuType: MenuType?,
    @SerializedName("name") val name: Text,
    @SerializedName("number") val number: String,
    @SerializedName("rows") val rows: List<Row>,
    @SerializedName("type") val type: String,
    @SerializedName("menuTypeId") val menuTypeId: Long?
)
