/*
 * Declares the state a firmware status screen reads: heading, description and button visibility
 * are writable, progress is read-only.
 */
package com.welmevik.pro.representation.firmware.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IFirmwareIOStatusViewModel {
    val statusHeading: MutableLiveData<String>
    val description: MutableLiveData<String>
    val navigationButtonVisibility: MutableLiveData<Boolean>
    val progress: LiveData<Int>
}
