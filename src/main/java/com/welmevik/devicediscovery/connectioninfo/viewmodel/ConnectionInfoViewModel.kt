/*
 * Keeps the serial number and connection string typed by the user, plus one error label for each,
 * as LiveData. When validateInfo runs, it checks both fields, writes each returned message to its
 * error label, and sets connectionInfo only when both fields pass. clearErrorFields resets both
 * labels to empty strings.
 */
package com.welmevik.devicediscovery.connectioninfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

class ConnectionInfoViewModel(val validator: IValidator) : ViewModel(), IConnectionInfoViewModel {

    override val serialNumber: MutableLiveData<String> = MutableLiveData()

    override val serialNumberErrorLabel: MutableLiveData<String> = MutableLiveData()

    override val connectionString: MutableLiveData<String> = MutableLiveData()

    override val connectionStringErrorLabel: MutableLiveData<String> = MutableLiveData()

    val connectionInfo: MutableLiveData<ConnectionInfoModel> = MutableLiveData()

    override val loaderVisibility: LiveData<Boolean> = MutableLiveData()

    fun clearErrorFields() {
        serialNumberErrorLabel.value = ""
        connectionStringErrorLabel.value = ""
    }

    /**
     * Both fields are always checked, even when the first one fails, so both labels update
     * together.
     */
    override fun validateInfo() {
        val serialNumberValidity: Pair<String, Boolean> =
            validator.validateMandatoryField(serialNumber.value)
        val deviceNameValidity: Pair<String, Boolean> =
            validator.validateMandatoryField(connectionString.value)
        serialNumberErrorLabel.value = serialNumberValidity.first
        connectionStringErrorLabel.value = deviceNameValidity.first
        // Publish the connection info only when both fields are valid
        if (serialNumberValidity.second && deviceNameValidity.second) {
            // The non-null assertions rely on the validator never accepting a null field; if it
            // did, they would throw.
            connectionInfo.value =
                ConnectionInfoModel(serialNumber.value!!, connectionString.value!!)
        }
    }
}
