/*
 * Gson request body holding a mode id and its active flag.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ScheduleOverrideRequest(
    @SerializedName("modeId")
    val modeId: Int,
    @SerializedName("active")
    val active: Boolean
)
