/*
 * Models one device's system-flow data as Gson reads it, including control-unit details, image
 * name and URI, a parameter list kept as one string, and a list of HaystackParam entries.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ControlUnitType
import com.welmevik.network.model.common.HaystackParam

/**
 * Every property is bound to an identically named JSON key; only controlUnitType and operatingMode
 * are declared nullable, and Gson fills fields by reflection, so a missing key can still leave a
 * non-null property null.
 */
data class SystemFlowResponse(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("parameterId")
    val parameterId: String,
    @SerializedName("controlUnit")
    val controlUnit: String,
    @SerializedName("controlUnitType")
    val controlUnitType: ControlUnitType?,
    @SerializedName("controlUnitName")
    val controlUnitName: String,
    @SerializedName("rv2")
    val rv2: Int,
    @SerializedName("rv1")
    val rv1: Int,
    @SerializedName("operatingMode")
    val operatingMode: String?,
    @SerializedName("imageFilename")
    val imageFilename: String,
    @SerializedName("imageUri")
    val imageUri: String,
    @SerializedName("parameterList")
    val parameterList: String,
    @SerializedName("haystackParams")
    val haystackParams: List<HaystackParam>,
)
