package com.welmevik.network.impl.azure

import com.welmevik.network.model.EnvironmentType

/**
 * Configuration class for Microsoft Azure B2C (Business-to-Consumer) authentication.
 *
 * This singleton provides environment-specific configurations for B2C authentication flows,
 * including authority URLs and OAuth scopes for different deployment environments
 * (Development, Staging, and Production).
 */
object B2CConfiguration {
    /**
     * Constructs the B2C authority URL for a specific policy and environment.
     *
     * @param policyName The B2C policy identifier
     * @param environment The target environment (DEVELOPMENT, STAGING, PRODUCTION)
     * @return The complete B2C authority URL for the specified policy and environment
     */
    fun getAuthorityFromPolicyName(policyName: String?, environment: EnvironmentType): String {
        // Each environment maps to its own tenant; the when is exhaustive, so a new
        // EnvironmentType fails to compile until it is mapped here.
        val tenantDomain = when (environment) {
            EnvironmentType.DEVELOPMENT -> "YOUR_DEV_TENANT"
            EnvironmentType.STAGING -> "YOUR_STAGE_TENANT"
            EnvironmentType.PRODUCTION -> "YOUR_PROD_TENANT"
        }

        // The login host is chosen separately from the tenant, and both must belong to the same
        // environment for the authority to resolve.
        val welmeVikHost = when (environment) {
            EnvironmentType.DEVELOPMENT -> "login-dev.company.example"
            EnvironmentType.STAGING -> "login-stage.company.example"
            EnvironmentType.PRODUCTION -> "login.company.example"
        }
        // A null policyName is put into the string as "null", which produces an authority path
        // that is not valid. The trailing slash is kept as part of the authority.
        return "https://$welmeVikHost/$tenantDomain.onmicrosoft.com/$policyName/"
    }

    /**
     * Returns the OAuth scopes required for Azure B2C authentication flows.
     *
     * @param environment The target environment (DEVELOPMENT, STAGING, PRODUCTION)
     * @return List of scopes including WRITESYSTEM and READSYSTEM permissions
     */
    fun getScopes(environment: EnvironmentType): List<String> {
        // This tenant mapping repeats the one in getAuthorityFromPolicyName; the two must stay in
        // step so the scopes match the authority's tenant.
        val tenantDomain = when (environment) {
            EnvironmentType.DEVELOPMENT -> "YOUR_DEV_TENANT"
            EnvironmentType.STAGING -> "YOUR_STAGE_TENANT"
            EnvironmentType.PRODUCTION -> "YOUR_PROD_TENANT"
        }
        return listOf(
            "https://$tenantDomain.onmicrosoft.com/api/WRITESYSTEM",
            "https://$tenantDomain.onmicrosoft.com/api/READSYSTEM"
        )
    }
}
