package com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel

/**
 * One-shot events the registration view model sends to its view, covering navigation, dialogs,
 * outcome messages and the service partner lookup results.
 */
enum class CompanyRegistrationViewModelEvent {

    /**
     * Action to navigate back from the registration page
     */
    ACTION_NAVIGATE_UP,

    /**
     * Action to show terms and condition dialog.
     */
    ACTION_SHOW_TERMS_AND_CONDITIONS,

    /**
     * show error message, when the authorization fails.
     */
    SHOW_ERROR_MESSAGE,

    /**
     * Show no connection message.
     */
    SHOW_NO_CONNECTION_MESSAGE,

    /**
     * Action to show completion callback for successful registration
     */
    ACTION_REGISTRATION_SUCCESS,

    /**
     *  Action to show completion callback for successful authorization
     */
    ACTION_AUTHORIZATION_SUCCESS,

    /**
     *  Action to show completion callback for successful update
     */
    ACTION_UPDATE_SUCCESS,

    /**
     * Action to show brand selection dropdown
     */
    ACTION_SELECT_BRAND,

    /**
     * If service partner is not found for company
     */
    NOT_FOUND,

    /**
     * If service partner profile approval is pending.
     */
    APPROVAL_PENDING
}
