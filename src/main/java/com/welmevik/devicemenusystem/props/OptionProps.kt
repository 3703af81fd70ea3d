package com.welmevik.devicemenusystem.props

/**
 * Props for a single option.
 */
data class OptionProps(
  val header: String,
  val title: String,
  val parameterId: Long,
  val changeValue: Int,
  var defaultValue: Int,
  val visible: Boolean,
  val haystackRefresh: Boolean
)
