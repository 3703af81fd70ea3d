/*
 * Contract a bound view uses: editable serial number and connection string with matching error
 * labels, a read-only loader flag, and a validation trigger.
 */
package com.welmevik.devicediscovery.connectioninfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IConnectionInfoViewModel {
    val serialNumber: MutableLiveData<String>
    val serialNumberErrorLabel: MutableLiveData<String>
    val connectionString: MutableLiveData<String>
    val connectionStringErrorLabel: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    fun validateInfo()
}
