/*
 * Kodein binding function that creates a FirmwareIOStatusViewModel around a
 * FirmwareDownloadRepository taken from the container.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.firmware.repository.FirmwareDownloadRepository
import com.welmevik.pro.representation.firmware.viewmodel.FirmwareIOStatusViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareIOStatusViewModelProvider : (NoArgBindingKodein<*>) -> Any{
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // This requests the concrete FirmwareDownloadRepository class, not an interface, so the
        // container needs a binding for that exact class.
        return FirmwareIOStatusViewModel(bindingKodein.dkodein.instance<FirmwareDownloadRepository>())
    }
}
