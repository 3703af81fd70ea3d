/*
 * Registers with Kodein how the device list screen's repository and view model are built. Both use
 * provider bindings, so the network, connection and service partner dependencies are looked up
 * only when an instance is requested. Those dependencies must be bound in the same container.
 */
package com.welmevik.devicelist.utils

import com.welmevik.devicelist.repository.DeviceListRepository
import com.welmevik.devicelist.repository.IDeviceListRepository
import com.welmevik.devicelist.viewmodel.DeviceListViewModel
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.api.INetworkService
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.bindViewModel

val deviceListModule = Kodein.Module("DeviceListModule") {

    // A provider binding builds a new repository on every request instead of sharing one instance.
    bind<IDeviceListRepository>() with provider {
        DeviceListRepository(instance<INetworkService>())
    }

    bindViewModel<DeviceListViewModel>("DeviceListViewModel") with
            provider {
                // Each view model gets its own repository from the binding above. The constructor
                // takes the partner preferences before the connection service, which is not the
                // order they are resolved in here.
                val repository = instance<IDeviceListRepository>()
                val connectionService = instance<IConnectionService>()
                val servicePartnerPrefManager = instance<IServicePartnerPrefManager>()
                DeviceListViewModel(repository, servicePartnerPrefManager, connectionService)
            }
}
