/*
 * Kodein binding function that builds a FirmwareUploadRepository from the local service, the
 * device database provider and the file utility bound in the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.pro.representation.firmware.firmwareupload.repository.FirmwareUploadRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareUploadRepositoryProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // Each dependency is fetched by interface type, so whichever implementation the container
        // binds for ILocalService, IDeviceDatabaseProvider and IFileUtil is the one used.
        return FirmwareUploadRepository(bindingKodein.dkodein.instance<ILocalService>(),
                                        bindingKodein.dkodein.instance<IDeviceDatabaseProvider>(),
                                        bindingKodein.dkodein.instance<IFileUtil>())
    }
}
