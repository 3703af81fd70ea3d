/*
 * Lists the support topics, each pairing a numeric id with a string key. The ids are not in
 * declaration order, so the ordinal cannot stand in for id.
 */
package com.welmevik.faq.customersupport

enum class CustomerSupportTopics(val id: Int, val topicId: String) {

    // Online support topics
    TECHNICAL_SUPPORT(36, "contact.topics.technicalSupport"),
    REPORT_BUGS(41, "contact.topics.reportBugs"),
    SECURITY(38, "contact.topics.security"),
    PREMIUM_PAYMENT(37, "contact.topics.premiumPayment"),
    ONLINE_STORE(60, "contact.topics.onlineStore"),
    FEEDBACK(43, "contact.topics.feedback"),
    OTHER_QUESTIONS(39, "contact.topics.otherQuestions")

}
