/*
 * Builds a ConnectionInfoViewModel for a Kodein binding, pulling its IValidator from the container
 * each time the lambda runs.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal val connectionInfoViewModelProvider: NoArgBindingKodein<Any?>.() -> ConnectionInfoViewModel = {
    val validator: IValidator = instance()
    ConnectionInfoViewModel(validator)
}
