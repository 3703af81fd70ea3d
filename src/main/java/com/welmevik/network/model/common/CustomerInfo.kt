/*
 * Holds a customer record read by Gson, with latitude and longitude kept as strings rather than
 * numbers.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * customerName, address and customerAddress are nullable; every other field is declared non-null.
 */
data class CustomerInfo(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: Address?,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("customerName")
    val customerName: String?,

    @SerializedName("customerEmail")
    val customerEmail: String,

    @SerializedName("customerPhone")
    val customerPhone: String,

    @SerializedName("customerAddress")
    val customerAddress: Address?,
)
