/*
 * Holds filter choices for groups as five string lists, which Gson maps to and from JSON using the
 * keys named in each SerializedName annotation.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class SPGroupFilterData(
    @SerializedName("serviceName")
    val serviceName: List<String>,
    @SerializedName("addressLineOne")
    val addressLineOne: List<String>,
    @SerializedName("customerName")
    val customerName: List<String>,

    @SerializedName("tag")
    val tag: List<String>,
    @SerializedName("online")
    val online: List<String>,
)
