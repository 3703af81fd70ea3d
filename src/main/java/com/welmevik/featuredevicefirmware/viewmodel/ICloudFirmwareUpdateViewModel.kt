/*
 * Contract for the observable loader visibility, upload progress and enabled state that
 * CloudFirmwareUpdateViewModel implements.
 */
package com.welmevik.featuredevicefirmware.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ICloudFirmwareUpdateViewModel {
    val loaderVisibility: LiveData<Boolean>
    val progress: LiveData<Int>
    val isEnabled: MutableLiveData<Boolean>
}
