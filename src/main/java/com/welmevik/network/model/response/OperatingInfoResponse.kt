/*
 * Top-level operating-info reply holding categories of parameters, a flat parameter list, and
 * string points and tags, with each list nullable.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class OperatingInfoResponse(
    @SerializedName("categories")
    val categories: ArrayList<OperatingInfoCategories>?,
    @SerializedName("parameters")
    val parameters: ArrayList<OperatingInfoParameters>?,
    @SerializedName("points")
    val points: ArrayList<String>?,
    @SerializedName("tags")
    val tags: ArrayList<String>?
)
