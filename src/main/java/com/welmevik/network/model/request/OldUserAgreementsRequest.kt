/*
 * Gson request body with two integer flags for the accepted agreement and privacy policy.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class OldUserAgreementsRequest(
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int
)
