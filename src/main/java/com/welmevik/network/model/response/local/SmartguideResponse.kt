package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.SmartguideQuestion

/**
 * Represents the response for the smartguide using gson.
 *
 * This data class contains information about the status of the response
 * and the associated payload, which holds a smartguide question.
 *
 */
data class SmartguideResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("payload")
    val payload: SmartguideQuestion
)
