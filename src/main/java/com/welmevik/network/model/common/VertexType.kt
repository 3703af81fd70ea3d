package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * This indicates the type of vertex.
 * @property value A short string representing the alternative
 * Enum constant. X.getValue() will
 * return value of a short string representing the Enum
 * constant the Enum constant X
 */
enum class VertexType(val value: String) {

    /**
     * Gson maps the JSON text "spGroup" to this constant, and value holds the same text for
     * outgoing use.
     */
    @SerializedName("spGroup")
    SP_GROUP("spGroup"),

    @SerializedName("group")
    GROUP("group");
}
