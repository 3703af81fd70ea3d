/*
 * Lists the states an invitation can report, which Gson reads from capitalized JSON strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * JSON sends capitalized words, so the annotation drives matching, not the upper-case constant
 * name.
 */
enum class InvitationStatus(val value: String) {
    @SerializedName("Invited")
    INVITED("Invited"),

    @SerializedName("Removed")
    REMOVED("Removed"),

    @SerializedName("Accepted")
    ACCEPTED("Accepted"),

    @SerializedName("Declined")
    DECLINED("Declined"),

    @SerializedName("Undefined")
    UNDEFINED("Undefined")
}
