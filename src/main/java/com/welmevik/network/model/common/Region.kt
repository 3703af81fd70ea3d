/*
 * Holds a region's name and its code as read from JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
)
