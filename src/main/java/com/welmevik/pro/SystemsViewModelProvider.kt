/*
 * Creates a SystemsViewModel from six container-resolved dependencies: the Android Context, the
 * systems repository, the connection service, and the access, service-partner and user managers.
 * Each invocation resolves them again and builds a new view model.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.systems.repository.ISystemsRepository
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object SystemsViewModelProvider : (NoArgBindingKodein<*>) -> Any {
    /**
     * Arguments are matched by position, so any reordering of the SystemsViewModel constructor
     * must be mirrored here.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>) =
        SystemsViewModel(
            kodein.dkodein.instance<Context>(),
            kodein.dkodein.instance<ISystemsRepository>(),
            kodein.dkodein.instance<IConnectionService>(),
            kodein.dkodein.instance<IAccessManager>(),
            kodein.dkodein.instance<IServicePartnerPrefManager>(),
            kodein.dkodein.instance<IUserManager>()
        )
}
