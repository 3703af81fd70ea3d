/*
 * Kodein binding function that assembles a FirmwareListViewModel from four container lookups: the
 * date utility, the firmware list repository, the connection service and the file utility. Each
 * lookup goes through dkodein when invoke runs.
 */
package com.welmevik.pro

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.firmware.firmwarelist.repository.IFirmwareListRepository
import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.FirmwareListViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareListViewModelProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // The arguments are passed by position, so their order must match the
        // FirmwareListViewModel constructor. The repository is requested by its
        // IFirmwareListRepository interface.
        return FirmwareListViewModel(bindingKodein.dkodein.instance<IDateUtil>(),
                                     bindingKodein.dkodein.instance<IFirmwareListRepository>(),
                                     bindingKodein.dkodein.instance<IConnectionService>(),
                                     bindingKodein.dkodein.instance<IFileUtil>())
    }
}
