/*
 * Gson model of one tile, Serializable since every field is a String or Int; the JSON keys
 * tileListPrio and tileNameTextId fill priority and tileVariantId.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tile(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("tileListPrio")
    var priority: Int,
    @SerializedName("tileNameTextId")
    var tileVariantId: String,
    @SerializedName("tileHelpText")
    var tileHelpText: String
) : Serializable
