/*
 * Pairs a numeric topic id with its string id and optional message.
 */
package com.welmevik.faq.customersupport.props

data class TopicProps(
    val id: Int,
    val value : TopicValue
)
