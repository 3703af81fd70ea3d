/*
 * Gson model of one brand entry in a service partner's brand list; all four fields arrive as
 * strings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ServicePartnerBrand (
    @SerializedName("brandId")
    val brandId: String,

    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("approvalStatus")
    val approvalStatus: String,
    @SerializedName("edited")
    val edited: String
)
