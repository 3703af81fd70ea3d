/*
 * Address payload nested inside AddDeviceRequest. Every text field, id included, may be null, but
 * a Country must always be supplied.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Country

data class AddressRequest(
    @SerializedName("id")
    val id: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("lineOne")
    val lineOne: String?,
    @SerializedName("lineTwo")
    val lineTwo: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("country")
    val country: Country
)
