/*
 * Declares what a stepped device menu flow exposes: an availability flag, toolbar title, menu
 * number and step counter, plus a call to advance.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IDeviceMenuSystemViewModel {
    val isAllFunctionalityAvailable: MutableLiveData<Boolean>
    val toolbarTitle: MutableLiveData<String>
    val menuNumber: LiveData<String>
    val stepCounter: LiveData<String>
    fun moveNext()
}
