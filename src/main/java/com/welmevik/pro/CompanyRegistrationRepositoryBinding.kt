/*
 * Builds a CompanyRegistrationRepository from the Kodein container, using a stateless object as
 * the factory function that fetches its five collaborators by type each time it is invoked.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.partnerservice.companyregistration.repository.CompanyRegistrationRepository
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import pushnotifications.IPushNotificationRegistrationCallback

object CompanyRegistrationRepositoryBinding : Function1<NoArgBindingKodein<*>, CompanyRegistrationRepository> {
    /**
     * Each instance call resolves the binding for its type argument, so every one of these types
     * must be bound in the container, or the lookup throws when this runs.
     */
    override fun invoke(bindings: NoArgBindingKodein<*>): CompanyRegistrationRepository = CompanyRegistrationRepository(
        networkService = bindings.instance<INetworkService>(),
        notificationHandler = bindings.instance<IPushNotificationRegistrationCallback>(),
        partnerManager = bindings.instance<IPartnerPrefManager>(),
        coroutineScope = bindings.instance<ICustomCoroutineScope>(),
        featureFlagsManager = bindings.instance<IFeatureFlagsManager>()
    )
}
