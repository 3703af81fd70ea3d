/*
 * Declares what the notification details screen binds to: read-only LiveData for visibility,
 * progress and the notification, plus switch and click handlers. isDeviceConnected is typed as
 * MediatorLiveData, so implementers can add sources to it.
 */
package com.welmevik.notifications.notificationdetails.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welmevik.notifications.props.NotificationItem

interface INotificationDetailsViewModel {
    val aidModeVisibility: LiveData<Boolean>
    val isAidModeActive: LiveData<Boolean>
    fun onAidModeSwitch(button: CompoundButton, newState: Boolean)
    fun onResetNotificationClick(): Unit
    val progressVisibility: LiveData<Boolean>
    val isDeviceConnected: MediatorLiveData<Boolean>
    val resetAlarmVisibility: LiveData<Boolean>
    val notificationItem: LiveData<NotificationItem>
}
