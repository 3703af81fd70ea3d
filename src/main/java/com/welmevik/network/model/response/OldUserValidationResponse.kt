/*
 * Gson reads only the numeric id from an old-user validation reply.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class OldUserValidationResponse(@SerializedName("id") val id: Long)
