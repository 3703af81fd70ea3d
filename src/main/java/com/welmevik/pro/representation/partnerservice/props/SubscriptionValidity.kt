/*
 * Pairs whether a trial can start with its end date, which is kept as text.
 */
package com.welmevik.pro.representation.partnerservice.props

data class SubscriptionValidity(val isTrialAvailable: Boolean,
                                val trialValidTillDate: String)
