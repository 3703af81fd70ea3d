/*
 * Creates a DeviceScanningManager around the Context that the container resolves through the type
 * token captured by ScanningManagerContextReference.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManager
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal val DeviceScanningManagerFactory: NoArgBindingKodein<Any?>.() -> DeviceScanningManager = {
    DeviceScanningManager(dkodein.Instance(TT(ScanningManagerContextReference().superType) as TypeToken<Context>))
}
