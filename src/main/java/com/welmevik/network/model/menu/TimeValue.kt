/*
 * Wraps one integer time value read from the integerValue JSON key.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class TimeValue(

    @SerializedName("integerValue")
    val integerValue: Long

)
