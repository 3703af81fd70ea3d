/*
 * Outcomes the product registration screen can signal: connection and error warnings, a completed
 * registration, a warranty not accepted, and opening the warranty or the privacy policy.
 */
package com.welmevik.productregistration.registerproduct.viewmodel

enum class RegisterProductViewModelState {
    ACTION_NO_CONNECTION,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_PRODUCT_IS_REGISTERED,
    ACTION_INFORM_WARRANTY_NOT_ACCEPTED,
    ACTION_OPEN_WARRANTY,
    ACTION_OPEN_PRIVACY_POLICY
}
