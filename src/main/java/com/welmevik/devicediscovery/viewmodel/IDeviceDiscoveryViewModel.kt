/*
 * Exposes a mutable toolbar title that holders can both observe and set.
 */
package com.welmevik.devicediscovery.viewmodel

import androidx.lifecycle.MutableLiveData

interface IDeviceDiscoveryViewModel {
    val toolbarTitle: MutableLiveData<String>
}
