/*
 * Wraps one question text string in an immutable data class value.
 */
package com.welmevik.faq.props

data class QuestionProps(val questionText: String)
