/*
 * Holds one menu option read from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation and nested objects mapped to the CompareType, Data and Text types of
 * this package.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * Because filters is declared as List<Any>, Gson fills it with generic values such as maps,
 * strings and doubles rather than typed objects.
 */
data class Option(
    @SerializedName("compareType")
    val compareType: com.welmevik.network.model.menu.CompareType,
    @SerializedName("data")
    val `data`: com.welmevik.network.model.menu.Data,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("enabledId")
    val enabledId: Long,
    @SerializedName("enabledInvert")
    val enabledInvert: Boolean,
    @SerializedName("filters")
    val filters: List<Any>,
    @SerializedName("text")
    val text: com.welmevik.network.model.menu.Text,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("visibleId")
    val visibleId: Long,
    @SerializedName("visibleInvert")
    val visibleInvert: Boolean,
    @SerializedName("warnHeader")
    val warnHeader: com.welmevik.network.model.menu.Text,
    @SerializedName("warnIcon")
    val warnIcon: String,
    @SerializedName("warnText")
    val warnText: com.welmevik.network.model.menu.Text
)
