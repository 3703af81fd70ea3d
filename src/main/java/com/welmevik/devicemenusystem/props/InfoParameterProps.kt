package com.welmevik.devicemenusystem.props

import com.welmevik.network.model.menu.Option
import com.welmevik.network.model.menu.VariableType

/**
 * Information parameter properties.
 */
data class InfoParameterProps(
    val text: String,
    val type: VariableType,
    val divisor: Int,
    val unit: String,
    val isDecimal: Boolean,
    val stringValue: String,
    val integerValue: Long,
    val decimal: Int,
    val options: List<Option>?
)
