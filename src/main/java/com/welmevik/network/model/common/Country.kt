/*
 * Carries one country parsed by Gson: its name, three code forms, and a nullable list of regions.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("name")
    val name: String,

    @SerializedName("countryCode")
    val countryCode: String,

    @SerializedName("countryCode2Alpha")
    val countryCode2Alpha: String,

    @SerializedName("countryCode3Alpha")
    val countryCode3Alpha: String,

    @SerializedName("regions")
    val regions: List<Region>?
)
