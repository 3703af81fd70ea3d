/*
 * Carries a manufacturer id and the accepted privacy policy and terms of use versions, all
 * required strings, for Gson serialization.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UserAgreementsRequest(
    @SerializedName("manufacturerId")
    val manufacturerId: String,
    @SerializedName("acceptedPrivatePolicyVersion")
    val acceptedPrivatePolicyVersion: String,
    @SerializedName("acceptedTermsOfUseVersion")
    val acceptedTermsOfUseVersion: String
)
