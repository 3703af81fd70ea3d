/*
 * Represents one FAQ entry from JSON, with its id, ordering value, question text, brand, tags and
 * nested FAQSection items.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * questionText maps to the JSON key "text".
 */
data class FAQ(
    @SerializedName("faqId")
    val faqId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("text")
    val questionText: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("tags")
    val tags: ArrayList<String>?,
    @SerializedName("sections")
    val sections: ArrayList<FAQSection>?,
)
