/*
 * Kodein binding function that creates a FirmwareUploadViewModel from the container's upload
 * repository and connection service.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.firmware.firmwareupload.repository.IFirmwareUploadRepository
import com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.FirmwareUploadViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareUploadViewModelProvider : (NoArgBindingKodein<*>) -> Any{
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // Dependencies resolve in argument order. A missing binding for either interface makes the
        // lookup throw inside invoke.
        return FirmwareUploadViewModel(bindingKodein.dkodein.instance<IFirmwareUploadRepository>(), bindingKodein.dkodein.instance<IConnectionService>())
    }
}
