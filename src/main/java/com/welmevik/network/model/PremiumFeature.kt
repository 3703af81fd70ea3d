/*
 * Records whether a device has premium features, alongside its subscriptions.
 */
package com.welmevik.network.model

import com.welmevik.network.model.response.Subscription

data class PremiumFeature(
    val deviceId: String,
    val hasPremiumFeature: Boolean,
    val subscriptions: List<Subscription>
)
