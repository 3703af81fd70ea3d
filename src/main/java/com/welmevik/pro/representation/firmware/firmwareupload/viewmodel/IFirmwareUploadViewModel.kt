package com.welmevik.pro.representation.firmware.firmwareupload.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * [IFirmwareUploadViewModel] define the structure of Firmware upload fragment
 */
interface IFirmwareUploadViewModel {

    /**
     * livedata that contains main heading of status description of firmware process.
     */
    val statusHeading: MutableLiveData<String>

    /**
     * livedata that contains main description of of firmware process.
     */
    val description: MutableLiveData<String>

    /**
     * livedata that contains progress of upgrade process.
     */
    val progress: LiveData<Boolean>

    /**
     * livedata that contains navigation button visibility.
     */
    val navigationButtonVisibility: MutableLiveData<Boolean>
}
