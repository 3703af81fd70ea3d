package com.welmevik.pro.representation.spareparts.props

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both fields start empty and are expected to be compared to confirm the serial number.
 */
data class SparePartsProps(
    val serialNumber: MutableStateFlow<String> = MutableStateFlow(""),
    val confirmSerialNumber: MutableStateFlow<String> = MutableStateFlow("")

    )
