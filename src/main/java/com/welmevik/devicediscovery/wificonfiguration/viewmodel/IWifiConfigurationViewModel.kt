/*
 * Declares the form state a Wi-Fi configuration screen binds to: SSID, passphrase, their error
 * labels, visibility flags, selected security position and the manual-connect action.
 */
package com.welmevik.devicediscovery.wificonfiguration.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Interface for Ui
 */
interface IWifiConfigurationViewModel {
    val ssid: MutableLiveData<String?>
    val ssidErrorLabel: MutableLiveData<String?>
    val passphrase: MutableLiveData<String?>
    val passphraseErrorLabel: MutableLiveData<String?>
    val passphraseVisibility: MutableLiveData<Boolean>
    val securitySelectedPosition: MutableLiveData<Int>
    val loaderVisibility: MutableLiveData<Boolean>
    fun connectNetworkManually(enabled: Boolean)
}
