/*
 * Holds the single text shown as a section header.
 */
package com.welmevik.devicemenusystem.props

data class HeaderProps(val text: String)
