/*
 * Approval states, each paired with the status string matched against partner brands.
 */
package com.welmevik.pro.representation.partnerservice.utils

enum class PartnerApprovalState(val value: String) {
    APPROVED("Approved"),
    REJECTED("Rejected"),
    PENDING("Pending");
}
