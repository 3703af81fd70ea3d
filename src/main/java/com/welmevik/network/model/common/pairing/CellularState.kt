/*
 * Two cellular connection states; Gson matches each JSON string to a constant through its
 * @SerializedName.
 */
package com.welmevik.network.model.common.pairing

import com.google.gson.annotations.SerializedName

enum class CellularState(val value: String) {
    @SerializedName("connected")
    CONNECTED("connected"),

    @SerializedName("disconnected")
    DISCONNECTED("disconnected")
}
