package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Exposes only the retry and help flags, for callers that need no other pairing state.
 */
interface IDevicePairingViewModel {
    fun getRetryVisibility(): MutableLiveData<Boolean>
    fun getHelpVisibility(): MutableLiveData<Boolean>
}
