/*
 * Declares the loader, refresh-progress and page-interaction flags a device menu screen observes;
 * DeviceMenuViewModel implements it.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IDeviceMenuViewModel {
    val canInteractWithPage: LiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
    val showRefreshProgress: MutableLiveData<Boolean>
}
