/*
 * Creates a UserAgreementsService from the network service and the user manager, after first
 * reading one of its class-level members.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.network.api.INetworkService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object UserAgreementsServiceBinding :
    (NoArgBindingKodein<*>) -> UserAgreementsService {
    override fun invoke(p1: NoArgBindingKodein<*>): UserAgreementsService {
        // Touches the class's shared state before the dependencies are resolved
        UserAgreementsService.mAgreementChangeDetector
        // The value read above is thrown away. Removing or moving that read changes when the
        // class-level state is first set up compared with these lookups.
        return UserAgreementsService(
            networkService = p1.instance<INetworkService>(),
            userManager = p1.instance<IUserManager>()
        )
    }
}
