/*
 * Lists cloud environments, read from lowercase JSON strings that equal each constant's value.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class CloudEnvironment(val value: String) {
    @SerializedName("production")
    PRODUCTION("production"),

    @SerializedName("staging")
    STAGING("staging"),

    @SerializedName("development")
    DEVELOPMENT("development"),

    /**
     * For an unrecognized JSON string, Gson yields null rather than this constant.
     */
    @SerializedName("undefined")
    UNDEFINED("undefined");
}
