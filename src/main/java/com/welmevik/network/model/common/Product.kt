/*
 * Identifies a product by serial number, name, manufacturer and type; only the firmware id may be
 * null.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("firmwareId")
    val firmwareId: String?
)
