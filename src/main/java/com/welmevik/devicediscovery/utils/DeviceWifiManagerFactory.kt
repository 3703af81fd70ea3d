/*
 * Creates a DeviceWifiManager around the Context that the container resolves through the type
 * token captured by WifiManagerContextReference.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiManager
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val DeviceWifiManagerFactory: NoArgSimpleBindingKodein<Any?>.() -> DeviceWifiManager = {
    DeviceWifiManager(dkodein.Instance(TT(WifiManagerContextReference().superType) as TypeToken<Context>))
}
