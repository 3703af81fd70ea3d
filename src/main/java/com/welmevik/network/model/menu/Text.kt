/*
 * Holds one menu text entry mapped by Gson; every field is nullable with a default, and only text
 * is mutable.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName(value = "isStatic") val isStatic: Boolean? = true,
    @SerializedName(value = "panelNbr") val panelNbr: Long? = 0,
    @SerializedName(value = "text") var text: String? = "",
    @SerializedName(value = "type") val type: String? = ""
)
