/*
 * Assembles a SparePartsViewModel for the dependency container by resolving its serial-number
 * validation and service-partner preference collaborators by interface type. Each call builds a
 * new view model, and the arguments are positional, so their order must match the constructor's
 * parameters.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.pro.representation.spareparts.sparepartsvalidation.ISerialNumberValidation
import com.welmevik.pro.representation.spareparts.viewmodel.SparePartsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object SparePartsViewModelProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>) = SparePartsViewModel(
        kodein.dkodein.instance<ISerialNumberValidation>(),
        kodein.dkodein.instance<IServicePartnerPrefManager>()
    )
}
