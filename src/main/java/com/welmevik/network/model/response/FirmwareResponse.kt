/*
 * Holds one firmware type and its versions; the name and the description may be null.
 */
package com.welmevik.network.model.response

data class FirmwareResponse(
    val firmwareTypeId: String,
    val name: String?,
    val description: String?,
    val brandId: String,
    val companyId: String,
    val versions: List<Version>
)
