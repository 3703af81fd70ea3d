/*
 * Gson-mapped user record; the JSON key id fills userId, and every field is nullable, so absent
 * keys deserialize as null.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName

data class ValidatedUser(
    @SerializedName("id") val userId: String?,
    @SerializedName("isEmailConfirmed") val isEmailConfirmed: Boolean?,
    @SerializedName("acceptedAgreement") val acceptedAgreement: Int?,
    @SerializedName("acceptedPrivacyPolicy") val acceptedPrivacyPolicy: Int?
)
