package com.welmevik.network.impl.azure

/**
 * Sealed class representing Azure AD B2C (Business-to-Consumer) authentication policies.
 *
 * Defines the available authentication flows for the application.
 */
sealed class B2CPolicies {
    /**
     * Login policy for consumer users.
     */
    data object LoginFlowConsumer : B2CPolicies()

    /**
     * Password change policy for consumer users.
     */
    data object PasswordChangeFlowConsumer : B2CPolicies()
}
