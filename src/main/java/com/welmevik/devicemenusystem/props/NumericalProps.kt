package com.welmevik.devicemenusystem.props

import com.welmevik.core.utils.SystemType
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * A numerical property class.
 */
data class NumericalProps(
  val text: String,
  val parameterId: Long,
  var currentValue: Int,
  val shortUnit: String,
  val unit: String,
  val scaleValue: Float?,
  val minValue: Int,
  val maxValue: Int,
  val divisor: Int,
  val change: Int,
  val isDecimal: Boolean,
  val decimalValue: Int,
  val enabled: Boolean,
  val systemType: SystemType,
  val originalUnit: String,
  val enumValues: List<ParameterEnumValues>?,
  val haystackRefresh: Boolean
)
