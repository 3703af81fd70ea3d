/*
 * Gson request body pairing a required organizationId with nullable detail fields.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only organizationId is non-nullable; the two toSAccepted fields are Ints, not Booleans, and
 * address nests an AddressRequest object in the JSON.
 */
data class ServicePartnerDetailUpdateRequest(
    @SerializedName("organizationId")
    val organizationId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: AddressRequest?,
    @SerializedName("vatNumber")
    val vatNumber : String?,
    @SerializedName("vatPrefix")
    val vatPrefix : String?,
    @SerializedName("contactName")
    val contactName : String?,
    @SerializedName("contactPhone")
    val contactPhone : String?,
    @SerializedName("contactEmail")
    val contactEmail : String?,
    @SerializedName("toSAcceptedNibe")
    val toSAcceptedNibe: Int?,
    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int?
)
