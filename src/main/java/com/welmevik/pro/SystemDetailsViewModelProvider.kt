/*
 * Builds a SystemDetailsViewModel from three container-resolved dependencies: the details
 * repository, the connection service and the file utility. Resolution fails if any of these
 * interface types has no binding.
 */
package com.welmevik.pro

import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.systemdetails.repository.ISystemDetailsRepository
import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object SystemDetailsViewModelProvider : (NoArgBindingKodein<*>) -> Any {
    /**
     * The explicit Any return type keeps the concrete view model class out of invoke's signature.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any = SystemDetailsViewModel(
        kodein.dkodein.instance<ISystemDetailsRepository>(),
        kodein.dkodein.instance<IConnectionService>(),
        kodein.dkodein.instance<IFileUtil>()
    )
}
