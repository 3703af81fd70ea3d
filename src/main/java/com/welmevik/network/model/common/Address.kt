/*
 * Gson model for an address in which every field except the Boolean isEmpty is nullable, so any
 * part may be absent from the JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("id") val id: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("lineOne") val lineOne: String?,
    @SerializedName("lineTwo") val lineTwo: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("country") val country: Country?,
    @SerializedName("isEmpty") val isEmpty: Boolean
)
