/*
 * Holds a trial end date string and a trial-available flag, and compares instances by the values
 * of both fields.
 */
package com.welmevik.pro.representation.partnerservice

class SubscriptionValidityProps(
    @JvmField val trialValidTillDate: String,
    @JvmField val isTrialAvailable: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionValidityProps) return false
        if (isTrialAvailable != other.isTrialAvailable) return false
        if (trialValidTillDate != other.trialValidTillDate) return false
        return true
    }

    override fun hashCode(): Int {
        // Builds the hash from the same two fields that equals checks, so equal instances hash
        // alike; for example, true gives 1231 * 31 = 38161 plus the date's hash.
        return isTrialAvailable.hashCode() * 31 + trialValidTillDate.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionValidityProps(isTrialAvailable=$isTrialAvailable, trialValidTillDate=$trialValidTillDate)"
    }
}
