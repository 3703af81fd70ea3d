/*
 * Gson-mapped reply saying whether registration is allowed and which countries are valid.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class RegisterSerialNumberResponse(
    @SerializedName("canBeRegistered")
    val canBeRegistered: Boolean,
    @SerializedName("validCountries")
    val validCountries: List<String>
)
