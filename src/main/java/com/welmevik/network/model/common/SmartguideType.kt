/*
 * Tags smart guide items as question or answer; Gson matches the annotation strings, and value
 * holds the same string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class SmartguideType(val value: String) {
    @SerializedName("uiguidequestion")
    SMARTGUIDE_QUESTION("uiguidequestion"),

    @SerializedName("uiguideanswer")
    SMARTGUIDE_ANSWER("uiguideanswer")
}
