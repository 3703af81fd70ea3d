/*
 * Kodein binding function that builds a FirmwareDownloadRepository from the container's
 * ITokenPrefManager and Context.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.pro.representation.firmware.repository.FirmwareDownloadRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareDownloadRepositoryProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // Both dependencies are looked up through dkodein each time invoke runs, so the container
        // must already bind ITokenPrefManager and Context.
        return FirmwareDownloadRepository(bindingKodein.dkodein.instance<ITokenPrefManager>(),
                                          bindingKodein.dkodein.instance<Context>())
    }
}
