/*
 * Gson registration body holding account details, an address object and the agreement acceptances
 * as integers.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AccountRegistrationAddress

/**
 * preferredLanguage is the only nullable field; with Gson's default settings a null value leaves
 * that key out of the JSON.
 */
data class CreateUserRequest(
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("isCompany")
    val isCompany: Boolean,
    @SerializedName("address")
    val address: AccountRegistrationAddress,
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage")
    val preferredLanguage: String?
)
