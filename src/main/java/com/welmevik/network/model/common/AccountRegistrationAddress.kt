/*
 * Gson model for an address sent at account registration; city, country and postal code are
 * non-null Kotlin types, while both lines and region may be null.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class AccountRegistrationAddress(
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: Country,
    @SerializedName("lineOne") val lineOne: String?,
    @SerializedName("lineTwo") val lineTwo: String?,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("region") val region: String?
)
