/*
 * Holds the pairing screens' UI flags alongside the repository's state and device streams. device
 * and devicePairingState are the repository's own LiveData instances, re-exposed by reference, so
 * observers of the view model receive the repository's updates directly. Every other flag starts
 * at false and is set by callers.
 */
package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.props.DeviceProps

class DevicePairingViewModel(
    val repository: IDevicePairingRepository,
) : ViewModel(), IDevicePairingViewModel {

    val device = repository.device

    /**
     * Each flag is set to false inside apply, so the first observer sees false rather than null.
     */
    val isDirectPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isVerifyPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * The mutable instance, so callers through the interface can set visibility as well as
     * observe it.
     */
    override val retryVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    override val helpVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isOfflineToken = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isReconfigurationPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isCellularPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    val devicePairingState = repository.devicePairingState
}
