/*
 * Has the same fields as FirmwareResponse, but the name and the description are declared non-null
 * here.
 */
package com.welmevik.network.model.response

data class FirmwareTypeIdResponse(
    val firmwareTypeId: String,
    val name: String,
    val description: String,
    val brandId: String,
    val companyId: String,
    val versions: List<Version>
)
