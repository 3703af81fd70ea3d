/*
 * Declares what a menu chain screen's view model exposes: titles, step counter, an availability
 * flag and moveNext.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IDeviceMenuSystemViewModel {
    val menuNumber: LiveData<String>
    val stepCounter: LiveData<String>
    val toolbarTitle: MutableLiveData<String>
    val isAllFunctionalityAvailable: MutableLiveData<Boolean>
    fun moveNext()
}
