/*
 * Gson model whose single isValid flag reports whether a subscription is valid.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ServicePartnerSubscription(
    @SerializedName("isValid")
    val isValid: Boolean
)
