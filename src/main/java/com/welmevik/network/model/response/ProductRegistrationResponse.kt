/*
 * Holds a product registration record that Gson decodes from JSON, binding each property to the
 * key in its SerializedName annotation. Dates and identifiers stay plain strings, and only
 * operatingHours is numeric.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, but Gson's default reflective adapter fills fields without
 * Kotlin null checks, so a missing JSON key can still leave a null here.
 */
data class ProductRegistrationResponse(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("operatingHours")
    val operatingHours: Int,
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
    val servicePartnerId: String,
    @SerializedName("userEmail")
    val userEmail: String,
    @SerializedName("systemAddressId")
    val systemAddressId: String,
    @SerializedName("installerName")
    val installerName: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("phone")
    val phone: String
)
