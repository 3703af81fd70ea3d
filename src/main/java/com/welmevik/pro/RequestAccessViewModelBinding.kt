/*
 * Builds a RequestAccessViewModel for a Kodein no-argument binding, pulling the request access
 * repository, connection service and validator from the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.pro.representation.requestaccess.repository.IRequestAccessRepository
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object RequestAccessViewModelBinding :
    (NoArgBindingKodein<*>) -> RequestAccessViewModel {
    override fun invoke(key: NoArgBindingKodein<*>): RequestAccessViewModel {
        // The repository is looked up as IRequestAccessRepository, so the container must bind that
        // interface type and not only the concrete class. Arguments follow the constructor order.
        return RequestAccessViewModel(
            key.dkodein.Instance(TT(object : TypeReference<IRequestAccessRepository>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IConnectionService>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IValidator>() {}))
        )
    }
}
