package com.welmevik.pro.representation.systemdetails.props

/**
 * Mutable defaults mean zero alerts and empty status text.
 */
data class StatusProps(
    var alertSize: Int = 0,
    var statusContent: String = ""
)
