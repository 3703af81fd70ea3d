/*
 * Holds one nested tile parameter as decoded from JSON by Gson, which matches each property to the
 * key in its SerializedName annotation rather than to the Kotlin name, so enumValues fills
 * tileParameterEnumValues and enumIconId fills enumIcons. Numeric limits such as maxVal, minVal,
 * stepVal, scaleVal and decimals arrive as strings, so callers must parse them before doing
 * arithmetic.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection instead of through this constructor, so Kotlin's null
 * checks do not run; the non-null properties id, name, kind, presentation and
 * tileParameterEnumValues rely on the JSON carrying those keys. As a data class, equality compares
 * every property, including the lists inside dependOn and dependOr.
 */
data class TileNestedParameter(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("accessLevel")
    val accessLevel: String?,
    @SerializedName("maxVal")
    val maxVal: String?,
    @SerializedName("minVal")
    val minVal: String?,
    @SerializedName("decimals")
    val decimals: String?,
    @SerializedName("scaleVal")
    val scaleVal: String?,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("stepVal")
    val stepVal: String?,
    @SerializedName("stepValScaled")
    val stepValScaled: String?,
    @SerializedName("defaultVal")
    val defaultVal: String?,
    @SerializedName("disTextId")
    val disTextId: String?,
    @SerializedName("enumValues")
    val tileParameterEnumValues: List<ParameterEnumValues>,
    @SerializedName("settingType")
    val settingType: String?,
    @SerializedName("tilePrio")
    val tilePrio: String?,
    @SerializedName("techId")
    val techId: String?,
    @SerializedName("techDis")
    val techDis: String?,
    @SerializedName("dis")
    val dis: String?,
    @SerializedName("interceptVal")
    val interceptVal: String?,
    @SerializedName("chart")
    val chart: Boolean,
    @SerializedName("presentation")
    val presentation: String,
    @SerializedName("iconId")
    val iconId: String?,
    @SerializedName("tileIcon")
    val tileIcon: Boolean?,
    @SerializedName("enumIconId")
    val enumIcons: String?,
    @SerializedName("tileCollapsed")
    val tileCollapsed: Boolean,
    @SerializedName("dependOn")
    val dependOn: Map<String, ArrayList<String>>?,
    @SerializedName("dependOr")
    val dependOr: Map<String, ArrayList<String>>?,
    @SerializedName("maxLen")
    val maxLen: Int?,
    @SerializedName("curveStyle")
    val curveStyle: String?,
    @SerializedName("textHelper")
    val textHelper: String?,
    @SerializedName("textInput")
    val textInput: String?,
    @SerializedName("textRegex")
    val textRegex: String?,
    @SerializedName("prio")
    val prio: String?,
)
