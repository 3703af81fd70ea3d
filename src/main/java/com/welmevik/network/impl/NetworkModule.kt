/*
 * Registers Kodein bindings for token and service-partner preferences, error handling, network
 * settings, authorization and connection monitoring. Each instance() argument is resolved by the
 * constructor's parameter type, so those types must be bound here or in another module of the same
 * container.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.manager.error.ErrorManager
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.core.utils.manager.servicepartner.ServicePartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.token.TokenPrefManager
import com.welmevik.core.utils.services.connection.ConnectionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.api.IAuthorizationManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.eagerSingleton
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val networkModule = Kodein.Module("NetworkModule") {
    // Each singleton is built lazily on first retrieval and then shared for the container's
    // lifetime.
    bind<ITokenPrefManager>() with singleton {
        TokenPrefManager(instance())
    }

    bind<IServicePartnerPrefManager>() with singleton {
        ServicePartnerPrefManager(instance(), instance())
    }

    bind<IErrorManager>() with singleton {
        ErrorManager()
    }

    bind<INetworkSettingsProvider>() with singleton {
        NetworkSettingsProvider(instance())
    }

    bind<IAuthorizationManager>() with singleton {
        AuthorizationManager(instance(), instance(), instance())
    }

    // Unlike the others, eagerSingleton builds this service as soon as the container is created,
    // even if nothing requests it.
    bind<IConnectionService>() with eagerSingleton {
        ConnectionService(instance())
    }
}
