/*
 * Gson request body carrying login credentials; userId defaults to empty and keeps its field name
 * in JSON.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateCredentialsRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    val userId: String = ""

)
