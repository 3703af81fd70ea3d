/*
 * Lets callers both observe and set retry and help visibility.
 */
package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MutableLiveData

interface IDevicePairingViewModel {
    val retryVisibility: MutableLiveData<Boolean>
    val helpVisibility: MutableLiveData<Boolean>
}
