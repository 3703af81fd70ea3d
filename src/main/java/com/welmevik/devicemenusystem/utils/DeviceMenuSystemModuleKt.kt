/*
 * Declares a Kodein module that wires two repositories and two view models. Each binding uses a
 * provider, so every retrieval builds a new object. Every instance() argument is resolved by its
 * parameter type from the container that imports this module, at the moment the object is
 * requested.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.repository.DeviceMenuRepository
import com.welmevik.devicemenusystem.repository.DeviceMenuSystemRepository
import com.welmevik.devicemenusystem.repository.IDeviceMenuRepository
import com.welmevik.devicemenusystem.repository.IDeviceMenuSystemRepository
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val deviceMenuSystemModule = Kodein.Module("DeviceMenuSystemModule") {

    // Because arguments are matched by type, a constructor parameter with no matching binding
    // fails only when this repository is first retrieved.
    bind<IDeviceMenuSystemRepository>() with provider {
        DeviceMenuSystemRepository(instance(), instance())
    }

    bind<IDeviceMenuRepository>() with provider {
        // There is one instance() call per constructor parameter, so the count must change
        // whenever the constructor's parameter list does.
        DeviceMenuRepository(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }

    // A provider binding hands out a new view model on every retrieval; nothing here caches or
    // shares it.
    bindViewModel<DeviceMenuViewModel>() with provider {
        DeviceMenuViewModel(instance(), instance(), instance(), instance())
    }

    bindViewModel<DeviceMenuSystemViewModel>() with provider {
        DeviceMenuSystemViewModel(instance(), instance())
    }
}
