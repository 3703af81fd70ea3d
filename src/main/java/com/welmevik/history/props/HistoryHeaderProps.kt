/*
 * Carries one category string; equality compares only that category.
 */
package com.welmevik.history.props

data class HistoryHeaderProps(
    val category: String
)
