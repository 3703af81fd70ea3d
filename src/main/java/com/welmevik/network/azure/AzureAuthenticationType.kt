/*
 * Distinguishes the two Azure authentication flows: signing up versus signing in.
 */
package com.welmevik.network.azure

sealed class AzureAuthenticationType {
    data object SignUp : AzureAuthenticationType()

    data object SignIn : AzureAuthenticationType()
}
