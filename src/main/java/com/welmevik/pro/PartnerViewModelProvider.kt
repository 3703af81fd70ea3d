/*
 * Builds a PartnerViewModel from the bound IPartnerRepository and IConnectionService, so the view
 * model gets the repository only through its interface binding.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.partnerservice.repository.IPartnerRepository
import com.welmevik.pro.representation.partnerservice.viewmodel.PartnerViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal val PartnerViewModelProvider: NoArgBindingKodein<Any?>.() -> PartnerViewModel = {
    PartnerViewModel(
        instance<IPartnerRepository>(),
        instance<IConnectionService>()
    )
}
