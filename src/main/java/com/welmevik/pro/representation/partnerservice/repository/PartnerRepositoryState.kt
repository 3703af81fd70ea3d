package com.welmevik.pro.representation.partnerservice.repository

/**
 * Repository states are posted in order, starting with REQUEST_START and ending with
 * REQUEST_FINISH, with outcome states in between or, for the detail lookup, possibly after FINISH.
 */
enum class PartnerRepositoryState {
    /**
     * Request has started.
     */
    REQUEST_START,

    /**
     * Request has completed.
     */
    REQUEST_FINISH,

    /**
     * Authorization response was a success
     */
    RESPONSE_AUTHORIZATION_SUCCESS,

    /**
     * Service partners response was a success
     */
    RESPONSE_SUCCESS,

    /**
     * Service Partner details or authorization has failed.
     */
    RESPONSE_FAILURE,

    /**
     * If service partner is not found for company
     */
    NOT_FOUND
}
