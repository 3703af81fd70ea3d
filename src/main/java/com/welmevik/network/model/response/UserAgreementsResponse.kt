/*
 * Gson maps each identically named JSON key into this record of which privacy-policy and
 * terms-of-use versions a user accepted for a manufacturer.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ManufacturerId

data class UserAgreementsResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("manufacturerId")
    val manufacturerId: ManufacturerId,
    @SerializedName("acceptedPrivatePolicyVersion")
    val acceptedPrivatePolicyVersion: String,
    @SerializedName("acceptedTermsOfUseVersion")
    val acceptedTermsOfUseVersion: String,
)
