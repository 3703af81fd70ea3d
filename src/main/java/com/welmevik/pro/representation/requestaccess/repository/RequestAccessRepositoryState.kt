package com.welmevik.pro.representation.requestaccess.repository

/**
 * Defines the different states of [com.welmevik.network.model.common.Invitation] requests.
 */
enum class RequestAccessRepositoryState {
    /**
     * Request has begun.
     */
    REQUEST_START,

    /**
     * Generic success response to a network request.
     */
    RESPONSE_SUCCESS,

    /**
     * Invitation sent successfully.
     */
    RESPONSE_INVITATION_SEND_SUCCESS,

    /**
     * Invitation resent successfully.
     */
    RESPONSE_INVITATION_RESEND_SUCCESS,

    /**
     * Generic error when trying to send invitation.
     */
    RESPONSE_INVITATION_SEND_FAILURE,

    /**
     * Email address is not found.
     */
    RESPONSE_EMAIL_NOT_FOUND_FAILURE,

    /**
     * Generic error when trying to fetch invitations sent by service partner.
     */
    RESPONSE_INVITATION_FETCH_FAILURE,

    /**
     * Generic error when trying to resend an existing invitation.
     */
    RESPONSE_INVITATION_RESEND_FAILURE,

    /**
     * Generic error when trying to delete an existing invitation.
     */
    RESPONSE_INVITATION_DELETION_FAILURE
}
