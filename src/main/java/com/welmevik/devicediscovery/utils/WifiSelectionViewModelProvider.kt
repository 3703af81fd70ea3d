/*
 * Builds a WifiSelectionViewModel for a Kodein binding, combining a repository resolved through
 * the IWifiSelectionRepository interface with an IConnectionService from the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object WifiSelectionViewModelProvider : (NoArgBindingKodein<*>) -> WifiSelectionViewModel {

    /**
     * The repository is looked up by its interface, so whatever IWifiSelectionRepository binding
     * is registered is used; a missing binding for either dependency makes resolution fail.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = WifiSelectionViewModel(
        repository = provider.instance<IWifiSelectionRepository>(),
        connectionService = provider.instance<IConnectionService>()
    )
}
