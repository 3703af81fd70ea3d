/*
 * Builds a DeviceScanningViewModel from the scanning repository and the connection service
 * resolved from the container, so the view model depends only on their interfaces.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal val DeviceScanningViewModelFactory: NoArgBindingKodein<Any?>.() -> DeviceScanningViewModel = {
    DeviceScanningViewModel(
        dkodein.Instance(TT(ScanningRepositoryReference().superType) as TypeToken<IDeviceScanningRepository>),
        dkodein.Instance(TT(ConnectionServiceReference().superType) as TypeToken<IConnectionService>)
    )
}
