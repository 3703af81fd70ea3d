/*
 * Wraps a single field: the JSON key "id", read into userId.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class VerifyEmailResponse(

        @SerializedName("id")
        val userId: String

)
