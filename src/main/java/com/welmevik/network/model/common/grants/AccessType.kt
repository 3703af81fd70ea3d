package com.welmevik.network.model.common.grants

import com.google.gson.annotations.SerializedName

/**
 * This indicates the type of access
 * possible for a system
 * @param value string representation of the alternative Enum constant. X.getValue() will
 * return value of a short string representing the Enum
 * constant the Enum constant X
 */
enum class AccessType(val value: String) {

    /**
     * Without a SerializedName, only the JSON text "UNKNOWN" maps here. Any other unmatched string
     * becomes null, not this constant.
     */
    UNKNOWN("unknown"),

    @SerializedName("hp24installer")
    HEATPUMP24("hp24installer"),

    @SerializedName("admin")
    ADMIN("admin"),

    @SerializedName("manager")
    MANAGER("manager"),

    @SerializedName("viewer")
    VIEWER("viewer"),

    @SerializedName("servicePartner")
    SERVICE_PARTNER("servicePartner"),

    /**
     * Without a SerializedName, Gson reads this only from the JSON text "BUYER". "Buyer" is kept
     * only in value.
     */
    BUYER("Buyer")
}
