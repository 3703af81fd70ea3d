/*
 * Describes one schedule mode setting as Gson reads it from JSON: its type, name, allowed range,
 * default, step, scale, decimal places, unit and optional list of enum choices.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Only enumValue is nullable, and its JSON key is the plural enumValues; all fields but name are
 * var, so they can change after parsing.
 */
data class ScheduleModeConfig(
    @SerializedName("settingId")
    var settingId: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("minValue")
    var minValue: Int,
    @SerializedName("maxValue")
    var maxValue: Int,
    @SerializedName("defaultValue")
    var defaultValue: Int,
    @SerializedName("stepValue")
    var stepValue: Int,
    @SerializedName("scaleValue")
    var scaleValue: Double,
    @SerializedName("decimalsNumber")
    var decimalsNumber: Int,
    @SerializedName("unit")
    var unit: String,
    @SerializedName("enumValues")
    var enumValue: ArrayList<ScheduleModeEnumValue>?
)
