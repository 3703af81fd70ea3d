/*
 * Describes one subscription with its ids, expiry text, validity flag and optional feature title,
 * and declares java.io.Serializable for Java serialization.
 */
package com.welmevik.network.model.response

import com.welmevik.network.model.SubscriptionFeatures
import java.io.Serializable

data class Subscription(
    val subscriptionId: String,
    val premiumFeatureId: String,
    val validUntil: String,
    val valid: Boolean,
    val internalTitle: SubscriptionFeatures?
) : Serializable
