/*
 * Gson model of a service partner's full record, with an embedded AddressRequest and a list of
 * ServicePartnerBrand entries, each property bound to its JSON key by @SerializedName.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.AddressRequest

/**
 * The toSAcceptedNibe and toSAcceptedMyUptech values are typed Int rather than Boolean, so
 * whatever number the JSON holds is kept as is.
 */
data class ServicePartnerDetail (
    @SerializedName("organizationId")
    val organizationId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: AddressRequest,

    @SerializedName("vatNumber")
    val vatNumber: String,

    @SerializedName("contactName")
    val contactName: String,

    @SerializedName("contactPhone")
    val contactPhone: String,

    @SerializedName("contactEmail")
    val contactEmail: String,

    @SerializedName("site")
    val site: Int,

    @SerializedName("creationDate")
    val creationDate: String,

    @SerializedName("brands")
    val brands: ArrayList<ServicePartnerBrand>,

    @SerializedName("toSAcceptedNibe")
    val toSAcceptedNibe: Int,

    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int
)
