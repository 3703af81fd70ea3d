/*
 * Names three control unit types, each bound by Gson to its matching JSON string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ControlUnitType(val value: String) {
    @SerializedName("EXM")
    EXM("EXM"),

    @SerializedName("DXM2")
    DXM2("DXM2"),

    @SerializedName("CXM2")
    CXM2("CXM2")
}
