/*
 * Holds the Wi-Fi form state for pairing and turns it into a network request for the repository.
 * The screen fills the fields, then calls connectNetworkManually, which validates them, maps the
 * security position, stops on SSIDs that look like 5 GHz, and either updates the paired device's
 * configuration or connects directly. Repository progress comes back through repositoryStates,
 * which the init block turns into loader changes and screen events on actionMediator. The pairing
 * flags and pairedDevice must be set before connecting, since they pick the repository path.
 */
package com.welmevik.devicediscovery.wificonfiguration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import com.welmevik.devicediscovery.wificonfiguration.repository.WiFiConfigurationRepositoryState
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent.ActionHideKeyboard
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent.CheckNetworkConnectivity
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent.Show5GhzNetworkError
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent.ShowNetworkUpdateError
import com.welmevik.network.model.common.local.SecurityType

/**
 * ViewModel implementation for WiFi Configuration related to Paring
 */
class WifiConfigurationViewModel(
    private val repository: IWifiConfigurationRepository,
    private val validator: IValidator,
) : ViewModel(), IWifiConfigurationViewModel {

    override val ssid = MutableLiveData<String?>()
    override val ssidErrorLabel = MutableLiveData<String?>()
    override val passphrase = MutableLiveData<String?>()
    override val passphraseErrorLabel = MutableLiveData<String?>()
    override val passphraseVisibility = MutableLiveData<Boolean>()
    /**
     * Starts at position 0, which the connect step maps to PSK.
     */
    override val securitySelectedPosition = MutableLiveData(0)
    override val loaderVisibility = MutableLiveData(false)
    /**
     * When true, lets a 5 GHz-looking SSID through without the warning; read with !!, so it must
     * not be set to null.
     */
    val isEnterManually = MutableLiveData(false)

    var isReconfigurationPairing: Boolean = false
    var pairedDevice: DeviceProps? = null

    val deviceWifiConnectionStates: LiveData<Event<DeviceWifiConnectionState>> = repository.wifiConnectionStates
    var isVerifyPairing: Boolean = false
    /**
     * Carries every screen event; as a MediatorLiveData it observes repository states only while
     * it has an active observer.
     */
    val actionMediator = MediatorLiveData<Event<WiFiConfigurationViewModelEvent>>()
    var isOfflineToken: Boolean = false

    init {
        val repositoryLiveData = repository.repositoryStates
        actionMediator.addSource(repositoryLiveData) { event ->
            when (event) {
                WiFiConfigurationRepositoryState.Loading -> loaderVisibility.value = true
                is WiFiConfigurationRepositoryState.Success -> {
                    val isCellularEnabled = event.isCellularEnabled
                    // Without cellular, the current network is dropped before the screen is asked
                    // to check connectivity.
                    if (isCellularEnabled.not()) {
                        repository.disconnectNetwork()
                    }
                    actionMediator.value =
                        Event(CheckNetworkConnectivity(isCellularEnabled))
                }

                // Error hides the loader, Success leaves it shown, and other states change
                // nothing.
                WiFiConfigurationRepositoryState.Error -> {
                    loaderVisibility.value = false
                    actionMediator.value = Event(ShowNetworkUpdateError)
                }

                else -> Unit
            }
        }
    }

    override fun connectNetworkManually(isSuccessDialog: Boolean) {

        actionMediator.value = Event(ActionHideKeyboard)

        val ssidValidationResult = validator.validateMandatoryField(ssid.value)
        val passphraseValidationResult = validator.validateMandatoryField(passphrase.value)

        // Each validation result pairs an error label (first) with a pass flag (second); both
        // labels are set whatever the outcome.
        ssidErrorLabel.value = ssidValidationResult.first
        passphraseErrorLabel.value = passphraseValidationResult.first

        // The passphrase is required only while its field is visible; this value must be set
        // before calling, as it is read with !!.
        val isPassphraseVisible = passphraseVisibility.value!!
        val isValid = if (isPassphraseVisible) {
            ssidValidationResult.second && passphraseValidationResult.second
        } else {
            ssidValidationResult.second
        }

        if (isValid) {
            // Positions 0 and 1 map to PSK; any other position, or null, maps to OPEN.
            val securityType = securitySelectedPosition.value?.let {
                when (it) {
                    0, 1 -> SecurityType.PSK.value
                    else -> SecurityType.OPEN.value
                }
            } ?: SecurityType.OPEN.value

            val networkModel = WifiConfigurationQRCodeModel(
                ssid.value!!,
                securityType,
                passphrase.value ?: "",
                false,
                isVerifyPairing,
            )
            // Case-insensitive suffix check: "Office_5G" and "Lab5GHz" show the warning and return
            // here unless isSuccessDialog or isEnterManually is true.
            if (ssid.value!!.endsWith("5g", true) || ssid.value!!.endsWith("5ghz", true)) {
                if (!isSuccessDialog && !isEnterManually.value!!) {
                    actionMediator.value =
                        Event(Show5GhzNetworkError)
                    return
                }
            }

            // Any pairing flag sends the model to the paired device with the cellular flag false;
            // otherwise it goes to connectNetwork.
            if (isOfflineToken || isVerifyPairing || isReconfigurationPairing) {
                repository.updateWifiConfiguration(networkModel, pairedDevice, false)
            } else {
                repository.connectNetwork(networkModel)
            }
        }
    }

    fun connectNetwork(wifiConfiguration: WifiConfigurationQRCodeModel) {
        repository.connectNetwork(wifiConfiguration)
    }

    fun setNetworkConfigurationOpen(ssid: String?, encryptionType: String?) {
        this.ssid.value = ssid
        // Sets only the SSID and position 2, which maps to OPEN; the passphrase keeps its value.
        securitySelectedPosition.value = 2
    }

    fun clearErrorFields() {
        ssidErrorLabel.value = null
        passphraseErrorLabel.value = null
    }

    @Suppress("Unused")
    fun updateNetworkConfigurationToCellular() {
        // Same model as a manual connect but with CELLULAR security and empty-string fallbacks,
        // sent to the paired device with the cellular flag true.
        val networkModel = WifiConfigurationQRCodeModel(
            ssid.value ?: "",
            SecurityType.CELLULAR.value,
            passphrase.value ?: "",
            false,
            isVerifyPairing,
        )
        repository.updateWifiConfiguration(networkModel, pairedDevice, true)
    }
}
