/*
 * Kodein factory that builds an SPManagementViewModel from the repository interface binding and
 * the connection service.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel.SPManagementViewModel


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SPManagementViewModelBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        // The lookup is unchecked; a binding of another type surfaces here as
        // ClassCastException.
        val spManagementRepository = aware.dkodein.Instance(TT(ISPManagementRepositoryTypeRef()))
        val connectionService = aware.dkodein.Instance(TT(IConnectionServiceTypeRef()))
        // The repository is requested through its interface token, so the view model receives
        // whichever ISPManagementRepository implementation the container binds.
        return SPManagementViewModel(spManagementRepository, connectionService)
    }
}
