/*
 * Holds one parameter reading: its code, id and value as strings.
 */
package com.welmevik.pro.representation.systemflow.props

import com.welmevik.network.model.common.HaystackParamCode

data class HaystackParamProps(
    val code: HaystackParamCode,
    val parameterId: String,
    val parameterValue: String
)
