/*
 * Declares the observable flag that a view watches to toggle refresh progress.
 */
package com.welmevik.devicediscovery.wifiselection.viewmodel

import androidx.lifecycle.MutableLiveData

interface IWifiSelectionViewModel {
    val showRefreshProgress: MutableLiveData<Boolean>
}
