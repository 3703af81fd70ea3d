/*
 * Holds a topic's string id and an optional default message, null unless given.
 */
package com.welmevik.faq.customersupport.props

data class TopicValue(
    val id: String,
    val defaultMessage : String? = null
)
