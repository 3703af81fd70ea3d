/*
 * Wires a NetworkService from six container dependencies: date utility, API provider,
 * authorization manager, error manager, phone manager and partner preferences.
 */
package com.welmevik.pro

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.impl.INetworkApiProvider
import com.welmevik.network.impl.NetworkService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * The instance calls must follow the constructor's parameter order, and each one fails if its type
 * has no binding.
 */
internal val NetworkServiceProvider: NoArgSimpleBindingKodein<Any?>.() -> NetworkService = {
    NetworkService(
        instance<IDateUtil>(),
        instance<INetworkApiProvider>(),
        instance<IAuthorizationManager>(),
        instance<IErrorManager>(),
        instance<IPhoneManager>(),
        instance<IPartnerPrefManager>()
    )
}
