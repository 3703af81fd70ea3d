/*
 * Lists the navigation outcomes a caller can act on; the Azure case carries the authentication
 * type to use.
 */
package com.welmevik.authorization.redesign_authorization.navigation

import com.welmevik.network.azure.AzureAuthenticationType

sealed class NavigationAction {

    data object NavigateToAuthorization : NavigationAction()

    data class NavigateToMainPageWithAzure(val azureAuthenticationType: AzureAuthenticationType) :
        NavigationAction()
}
