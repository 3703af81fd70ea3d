/*
 * Holds the latest agreement numbers that Gson reads from JSON, one integer for each kind of
 * agreement.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class UserLatestAgreementsResponse(
    @SerializedName("termsOfService") val termsOfService: Int,
    @SerializedName("privacyPolicy") val privacyPolicy: Int,
    @SerializedName("proTermsOfService") val proTermsOfService: Int,
)
