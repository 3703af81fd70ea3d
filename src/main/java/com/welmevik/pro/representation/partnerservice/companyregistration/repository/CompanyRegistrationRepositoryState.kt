/*
 * Lists the states a company-registration repository operation posts to its observers, from the
 * start of a request to its outcome.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.repository

enum class CompanyRegistrationRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    REGISTRATION_SUCCESS, AUTHORIZATION_SUCCESS, UPDATE_SUCCESS, NOT_FOUND,
    APPROVAL_PENDING,
}
