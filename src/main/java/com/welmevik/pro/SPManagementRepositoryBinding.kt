/*
 * Kodein factory that assembles an SPManagementRepository from four dependencies, each resolved by
 * its type token.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.SPManagementRepository


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SPManagementRepositoryBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        val networkService = aware.dkodein.Instance(TT(INetworkServiceTypeRef()))
        val userManager = aware.dkodein.Instance(TT(IUserManagerTypeRef()))
        val partnerPrefManager = aware.dkodein.Instance(TT(IPartnerPrefManagerTypeRef()))
        // The coroutine scope comes from the container rather than being created here, so the
        // repository receives whatever scope that binding supplies.
        val customCoroutineScope =
            aware.dkodein.Instance(TT(ICustomCoroutineScopeTypeRef()))

        // The arguments are passed by position, so their order must match the
        // SPManagementRepository constructor, and all four bindings must exist before this runs.
        return SPManagementRepository(
            networkService,
            userManager,
            partnerPrefManager,
            customCoroutineScope
        )
    }
}
