/*
 * Holds a Gson-parsed reply that ties one device to a service partner with a giveaway flag.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class GiveawayResponse(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("isGiveAway")
    val isGiveAway: Boolean
)
