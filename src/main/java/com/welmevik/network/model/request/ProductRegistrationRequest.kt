/*
 * Product registration request body, serialized by Gson under each SerializedName key, combining
 * the unit's serial number, model and operating hours with owner, address, installer and contact
 * details.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The three dates are plain strings sent exactly as given, with no formatting here; only
 * servicePartnerId and site may be null.
 */
data class ProductRegistrationRequest(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("operatingHours")
    val operatingHours: Int ,
    @SerializedName("installationDate")
    val installationDate: String,
    @SerializedName("registrationDate")
    val registrationDate: String,
    @SerializedName("warrantyEndDate")
    val warrantyEndDate: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userAddressId")
    val userAddressId: String,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String?,
    @SerializedName("userEmail")
    val userEmail: String,
    @SerializedName("systemAddressId")
    val systemAddressId: String,
    @SerializedName("installerName")
    val installerName: String,
    @SerializedName("site")
    val site: String?,
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("phone")
    val phone: String
)
