/*
 * Models a service partner record read from JSON, with each property bound to its key through
 * SerializedName.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only brands may be null; roles holds a list of strings, while role is a single integer.
 */
data class PartnerServiceResponse(

    @SerializedName("servicePartnerName")
    val servicePartnerName: String,

    @SerializedName("servicePartnerId")
    val servicePartnerId: Long,

    @SerializedName("roles")
    val roles: ArrayList<String>,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("role")
    val role: Int,

    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int,

    @SerializedName("brands")
    val brands: ArrayList<ServicePartnerBrand>?
)
