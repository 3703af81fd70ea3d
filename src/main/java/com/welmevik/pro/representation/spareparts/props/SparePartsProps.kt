/*
 * Holds a serial number and its confirmation as mutable state flows, both starting empty, so each
 * entry can be observed as it changes.
 */
package com.welmevik.pro.representation.spareparts.props

import kotlinx.coroutines.flow.MutableStateFlow

data class SparePartsProps(
    @JvmField val serialNumber: MutableStateFlow<String> = MutableStateFlow(""),
    @JvmField val confirmSerialNumber: MutableStateFlow<String> = MutableStateFlow("")

    )
