/*
 * Immutable Gson-mapped record; each field reads the JSON key of its own name.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its Long at 0 or its Boolean at false, because Gson fills
 * fields without calling this constructor.
 */
data class Chain(
        @SerializedName("menuId")
        val menuId: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("visible")
        val visible: Boolean,
        @SerializedName("visibleId")
        val visibleId: Long,
        @SerializedName("visibleInvert")
        val visibleInvert: Boolean
)
