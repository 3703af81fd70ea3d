/*
 * Two menu types, list or custom, read from JSON by Gson; value equals the serialized name.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

enum class MenuType(val value: String) {

    @SerializedName("MENU_TYPE_LIST")
    MENU_TYPE_LIST("MENU_TYPE_LIST"),
    @SerializedName("MENU_TYPE_CUSTOM")
    MENU_TYPE_CUSTOM("MENU_TYPE_CUSTOM")
}
