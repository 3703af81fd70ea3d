/*
 * Holds the fields Gson serializes into a company registration body, with the address nested as an
 * AddressRequest object.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null, so callers must supply every value; site and toSAcceptedMyUptech go
 * out as JSON numbers, usedFreeMonth and isInactive as booleans.
 */
data class RegisterCompanyRequest(
    @SerializedName("name") val name: String,
    @SerializedName("creationDate") val creationDate: String,
    @SerializedName("isInactive") val isInactive: Boolean,
    @SerializedName("address") val address: AddressRequest,
    @SerializedName("vatNumber") val vatNumber: String,
    @SerializedName("token") val token: String,
    @SerializedName("contactName") val contactName: String,
    @SerializedName("contactPhone") val contactPhone: String,
    @SerializedName("contactEmail") val contactEmail: String,
    @SerializedName("site") val site: Int,
    @SerializedName("usedFreeMonth") val usedFreeMonth: Boolean,
    @SerializedName("brandId") val brandId: String,
    @SerializedName("toSAcceptedMyUptech") val toSAcceptedMyUptech: Int
)
