package com.welmevik.notifications.notificationdetails.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

interface INotificationDetailsViewModel {
    /**
     * Visibility values are Ints, which suggests android View visibility constants.
     */
    fun getAidModeVisibility (): MutableLiveData<Int>
    fun isAidModeActive(): LiveData<Boolean?>
    /**
     * Has the shape of a CompoundButton checked-change listener, so it can be bound to the aid
     * mode switch directly.
     */
    fun onAidModeSwitch(buttonView: CompoundButton?, isChecked: Boolean)
    fun onResetNotificationClick(): Unit
    fun getProgressVisibility (): MutableLiveData<Int>
    fun isDeviceConnected(): MediatorLiveData<Boolean>
    fun getResetAlarmVisibility (): MutableLiveData<Int>
}
