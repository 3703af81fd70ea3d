package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for available brands
 * @param id - Brand id
 * @param companyId brand company id
 * @param name brand name
 * @param approvalRequired whether approval is required or not
 */
data class AvailableBrands(
    @SerializedName("id")
    val id: String,
    @SerializedName("companyId")
    val companyId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("approvalRequired")
    val approvalRequired: Boolean
)
