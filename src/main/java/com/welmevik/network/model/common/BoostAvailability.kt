/*
 * Holds the boost flags; since every parameter has a default, Gson can build it through a no-arg
 * constructor, so keys missing from the JSON stay false.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class BoostAvailability(
    @SerializedName(value = "hotWater") val hotWater: Boolean = false,
    @SerializedName(value = "ventilation") val ventilation: Boolean = false
)
