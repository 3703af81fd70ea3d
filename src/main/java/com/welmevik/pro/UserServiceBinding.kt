/*
 * Builds a UserService from six dependencies taken from the container: the Android Context, the
 * network service, the user manager, the user agreements service, a user data store and a custom
 * coroutine scope. The lookups run in the order the arguments are written.
 */
package com.welmevik.pro

import android.content.Context

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserDataStore
import com.welmevik.core.utils.services.user.UserService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.api.INetworkService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object UserServiceBinding : (NoArgBindingKodein<*>) -> UserService {
    /**
     * If any of these types is not bound, Kodein's lookup error stops construction before
     * UserService is created.
     */
    override fun invoke(p1: NoArgBindingKodein<*>): UserService =
        UserService(
            context = p1.instance<Context>(),
            networkService = p1.instance<INetworkService>(),
            userManager = p1.instance<IUserManager>(),
            userAgreementsService = p1.instance<IUserAgreementsService>(),
            userDataStore = p1.instance<IUserDataStore>(),
            coroutineScope = p1.instance<ICustomCoroutineScope>()
        )
}
