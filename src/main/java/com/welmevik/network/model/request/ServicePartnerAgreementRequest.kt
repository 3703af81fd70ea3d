/*
 * Gson request body sending toSAcceptedMyUptech and organizationId as integers under same-named
 * JSON keys.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ServicePartnerAgreementRequest(
    @SerializedName("toSAcceptedMyUptech") val toSAcceptedMyUptech: Int,
    @SerializedName("organizationId") private val organizationId: Int
)
