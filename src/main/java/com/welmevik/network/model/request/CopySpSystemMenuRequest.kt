/*
 * Gson body combining named RawParameters settings with the CopySpGroupRequest group pairs to
 * copy.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.RawParameters

import java.util.ArrayList
import java.util.HashMap

/**
 * useScaleVal is serialized as true unless the caller passes false.
 */
data class CopySpSystemMenuRequest(
    @SerializedName("settings")
    val settings: HashMap<String, RawParameters>,
    @SerializedName("groups")
    val groups: ArrayList<CopySpGroupRequest>,
    @SerializedName("useScaleVal")
    val useScaleVal: Boolean = true
)
