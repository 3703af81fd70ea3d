/*
 * Describes one device parameter as Gson reads it from JSON, with its name, unit, category, access
 * level, display hints and optional ParameterEnumValues choices.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * presentationType reads the JSON key "presentation", unlike the others, whose names match their
 * keys; only categoryType, curveStyle and enumValues are declared nullable.
 */
data class DeviceParameter(
    @SerializedName("parameterId")
    val parameterId: String,

    @SerializedName("parameterName")
    val parameterName: String,

    @SerializedName("parameterUnit")
    val parameterUnit: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("categoryType")
    val categoryType: List<Int>?,

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("accessLevel")
    val accessLevel: String,

    @SerializedName("presentation")
    val presentationType: String,

    @SerializedName("curveStyle")
    val curveStyle: String?,

    @SerializedName("prio")
    val prio: String,

    @SerializedName("enumValues")
    val enumValues: List<ParameterEnumValues>?
)
