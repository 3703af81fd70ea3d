/*
 * Gson model of a tile parameter entry: a type string, optional icon and text, a deviceId and a
 * nested TileNestedParameter.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class TileParameter(
    @SerializedName("type")
    val type: String,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("parameter")
    val parameter: TileNestedParameter,
)
