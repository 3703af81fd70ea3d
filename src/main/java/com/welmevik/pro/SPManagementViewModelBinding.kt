package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.ISPManagementRepository
import com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel.SPManagementViewModel


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SPManagementViewModelBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        // The cast is unchecked at the lookup; a binding of another type surfaces here as
        // ClassCastException.
        val spManagementRepository = aware.dkodein.Instance(TT(ISPManagementRepositoryTypeRef())) as ISPManagementRepository
        val connectionService = aware.dkodein.Instance(TT(IConnectionServiceTypeRef())) as IConnectionService
        // Argument order must match the SPManagementViewModel constructor: repository first, then
        // connection service. Each invoke builds a new view model.
        return SPManagementViewModel(spManagementRepository, connectionService)
    }
}
