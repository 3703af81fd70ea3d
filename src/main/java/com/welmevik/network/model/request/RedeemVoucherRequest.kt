/*
 * Gson request body sending a group id and a voucher code, keyed vouchercode.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest(
    @SerializedName("groupId") val groupId: String,
    @SerializedName("vouchercode") val code: String
)
