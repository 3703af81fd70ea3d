/*
 * Maps each answer kind to a lowercase string key, either text or image.
 */
package com.welmevik.faq.utils

enum class AnswerType(val type: String) {
    TEXT("text"),
    IMAGE("image"),
}
