package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.props.DeviceProps

/**
 * Each flag starts as false, so observers read a value at once rather than null.
 */
internal class DevicePairingViewModel(
    private val repository: IDevicePairingRepository,
) : ViewModel(), IDevicePairingViewModel {

    /**
     * Holds the repository's own LiveData instances, so the view model and the repository share
     * one device and one state stream.
     */
    val device = repository.getDevice()

    val isDirectPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isVerifyPairing = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val retryVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Returns the mutable instance, so callers through the interface can set visibility as well as
     * observe it.
     */
    override fun getRetryVisibility(): MutableLiveData<Boolean> {
        return retryVisibility
    }

    private val helpVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    override fun getHelpVisibility(): MutableLiveData<Boolean> {
        return helpVisibility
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

    val devicePairingState = repository.getDevicePairingState()
}
