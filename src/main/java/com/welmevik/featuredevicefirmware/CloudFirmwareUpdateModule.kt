/*
 * Wires the firmware update feature into Kodein dependency injection. The repository is built from
 * the network service, the local service and the device scanning manager. The view model takes
 * that repository plus the connection service.
 */
package com.welmevik.featuredevicefirmware

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.featuredevicefirmware.viewmodel.CloudFirmwareUpdateViewModel
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val firmwareUpdateModule = Kodein.Module(name = "CloudFirmwareUploadModule") {

    // Bound with provider, so each lookup creates a new repository instead of sharing one
    // instance.
    bind<ICloudFirmwareUpdateRepository>() with provider {

        CloudFirmwareUpdateRepository(
            instance<INetworkService>(),
            instance<ILocalService>(),
            deviceScannerManager = instance<IDeviceScanningManager>()
        )
    }


    bindViewModel(tag = "CloudFirmwareUpdateViewModel") {
        CloudFirmwareUpdateViewModel(
            instance<ICloudFirmwareUpdateRepository>(),
            connectionService = instance<IConnectionService>()
        )
    }
}
