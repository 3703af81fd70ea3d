/*
 * Kodein provider body that builds a new DeviceMenuSystemAlerts around the activity on every call,
 * unlike the bindings here that hand back an existing object.
 */
package com.welmevik.pro.representation.main

import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgBindingKodein

class MainActivityKodeinDeviceMenuSystemAlertsProvider(
    private val activity: MainActivity,
) : Function1<NoArgBindingKodein<*>, DeviceMenuSystemAlerts> {
    override fun invoke(
        
            it: NoArgBindingKodein<*>,
        ): DeviceMenuSystemAlerts {
        return DeviceMenuSystemAlerts(activity)
    }
}
