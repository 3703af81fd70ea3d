/*
 * Gson model of a menu choice, where the JSON key "system" fills menuType.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave COMPLETE and null.
 */
data class Menu(
    @SerializedName("system") val menuType: AvailableMenuType = AvailableMenuType.COMPLETE,
    @SerializedName("name") val name: String? = null
)
