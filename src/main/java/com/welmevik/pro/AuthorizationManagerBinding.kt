/*
 * Kodein factory that exposes the application's authorizationManager as an
 * IAzureAuthorizationManager.
 */
package com.welmevik.pro

import com.welmevik.network.azure.IAzureAuthorizationManager


import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class AuthorizationManagerBinding(private val application: ProfessionalApplication): Function1<NoArgSimpleBindingKodein<*>, IAzureAuthorizationManager> {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): IAzureAuthorizationManager {
        // The property is read on every call, so the result is whatever the application holds at
        // that moment.
        return application.authorizationManager
    }
}
