/*
 * Holds one available language as Gson reads it, with each JSON key equal to its property name.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class AvailableLanguages(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("displayName") val displayName: String
)
