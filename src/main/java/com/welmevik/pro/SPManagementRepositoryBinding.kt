package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.SPManagementRepository


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SPManagementRepositoryBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        // All four dependencies are resolved before construction, so any missing binding fails
        // here rather than inside the repository.
        val networkService = aware.dkodein.Instance(TT(INetworkServiceTypeRef())) as INetworkService
        val userManager = aware.dkodein.Instance(TT(IUserManagerTypeRef())) as IUserManager
        val partnerPrefManager = aware.dkodein.Instance(TT(IPartnerPrefManagerTypeRef())) as IPartnerPrefManager
        val customCoroutineScope =
            aware.dkodein.Instance(TT(ICustomCoroutineScopeTypeRef())) as ICustomCoroutineScope

        // Positional order must stay network, user, partner prefs, coroutine scope to match the
        // SPManagementRepository constructor.
        return SPManagementRepository(
            networkService,
            userManager,
            partnerPrefManager,
            customCoroutineScope
        )
    }
}
