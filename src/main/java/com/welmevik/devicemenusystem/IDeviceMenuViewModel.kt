/*
 * Declares the loader, refresh and interaction flags that DeviceMenuViewModel implements.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData

interface IDeviceMenuViewModel {
    val loaderVisibility: LiveData<Boolean>
    val showRefreshProgress: LiveData<Boolean>
    val canInteractWithPage: LiveData<Boolean>
}
