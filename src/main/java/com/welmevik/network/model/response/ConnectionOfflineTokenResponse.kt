/*
 * Gson decodes a response carrying only the connected flag into this.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ConnectionOfflineTokenResponse(
	@SerializedName("connected") val connected:Boolean
)
