/*
 * Describes one service partner subscription: its ids, status, validity end string and a
 * usage-based flag.
 */
package com.welmevik.network.model.response

data class PartnerSubscription(
    val id: String,
    val parentSubscriptionId: String,
    val servicePartnerId: String,
    val status: String,
    val validUntil: String,
    val usageBased: Boolean
)
