/*
 * Builds a WifiConfigurationViewModel for a Kodein binding, resolving the repository through its
 * IWifiConfigurationRepository interface so that whatever that interface is bound to is injected.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Both lookups happen on every invocation of this lambda.
 */
internal val wifiConfigurationViewModelProvider: NoArgBindingKodein<Any?>.() -> WifiConfigurationViewModel = {
    val wifiConfigurationRepository: IWifiConfigurationRepository = instance()
    val validator: IValidator = instance()
    WifiConfigurationViewModel(wifiConfigurationRepository, validator)
}
