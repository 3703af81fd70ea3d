/*
 * Assembles a PartnerRepository from the network service, push registration callback, user data,
 * partner preferences, coroutine scope and feature flags manager, all resolved by type from the
 * container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.partnerservice.repository.PartnerRepository
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import pushnotifications.IPushNotificationRegistrationCallback

/**
 * Uses the NoArgBindingKodein receiver rather than the simple one, and resolves its six arguments
 * in constructor order on each run.
 */
internal val PartnerRepositoryProvider: NoArgBindingKodein<Any?>.() -> PartnerRepository = {
    PartnerRepository(
        instance<INetworkService>(),
        instance<IPushNotificationRegistrationCallback>(),
        instance<IUserDataManager>(),
        instance<IPartnerPrefManager>(),
        instance<ICustomCoroutineScope>(),
        instance<IFeatureFlagsManager>()
    )
}
