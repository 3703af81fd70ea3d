package com.welmevik.devicemenusystem.props

/**
 * Props for an option group.
 */
data class OptionGroupProps(
  val list: List<OptionProps>,
  val computeDefaultRow: Boolean
)
