/*
 * Exposes the spare parts screen state as a mutable flow, plus a serial number check that returns
 * pass or fail.
 */
package com.welmevik.pro.representation.spareparts.viewmodel

import com.welmevik.pro.representation.spareparts.props.SparePartsDataProps
import kotlinx.coroutines.flow.MutableStateFlow

interface ISparePartsViewModel {
    val sparePartsDataProps: MutableStateFlow<SparePartsDataProps>
    fun serialNumberValidation(): Boolean
}
