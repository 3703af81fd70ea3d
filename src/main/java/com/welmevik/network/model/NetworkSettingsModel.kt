package com.welmevik.network.model

/**
 * Class to hold network settings that needs to be passed to network layer
 *
 * @param baseUrl BASE url of the network connection.
 * @param clientId the client ID
 * @param clientSecret the client secret
 * @param environmentType the EnvironmentType the app runs against
 */
data class NetworkSettingsModel(
    val baseUrl: String,
    val userAgreementsBaseURL: String,
    val clientId: String,
    val clientSecret: String,
    val environmentType: EnvironmentType,
    val appVersionUrl: String
)
