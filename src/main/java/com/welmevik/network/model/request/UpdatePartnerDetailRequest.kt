/*
 * Request body for a partner's details, which Gson serializes with each property under its own
 * name.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Here organizationId is a String, and address is written as a nested JSON object built from
 * AddressRequest.
 */
data class UpdatePartnerDetailRequest(

    @SerializedName("organizationId") val organizationId: String,

    @SerializedName("name") val name: String,

    @SerializedName("address") val address: AddressRequest,

    @SerializedName("vatNumber") val vatNumber: String,

    @SerializedName("vatPrefix") val vatPrefix: String,

    @SerializedName("contactName") val contactName: String,

    @SerializedName("contactPhone") val contactPhone: String,

    @SerializedName("contactEmail") val contactEmail: String
)
