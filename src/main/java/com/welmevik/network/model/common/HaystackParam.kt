/*
 * Gson model of one haystack parameter, pairing a code enum with three plain strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class HaystackParam(
    @SerializedName("code") val code: HaystackParamCode,
    @SerializedName("description") val description: String,
    @SerializedName("direction") val direction: String,
    @SerializedName("parameterId") val parameterId: String
)
