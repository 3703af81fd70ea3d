package com.welmevik.notifications.notificationsdetails

import android.widget.CompoundButton
import androidx.lifecycle.LiveData

/**
 * Contract the details screen binds to; user actions go in through the two click handlers and all
 * view state comes back as observables.
 */
interface INotificationsDetailsViewModel {
    /**
     * Triggers the request to reset the alarm.
     * */
    fun onResetNotificationClick()

    /**
     * Triggers the request to enable/disable the aid mode switch.
     * */
    fun onAidModeSwitch(button: CompoundButton, isChecked: Boolean)

    /**
     * Observable for progress bar visibility.
     * */
    val progressVisibility: LiveData<Boolean>

    /**
     * Observable for reset alarm button visibility.
     * */
    val resetAlarmVisibility: LiveData<Boolean>

    /**
     * Observable for aid mode views visibility.
     * */
    val aidModeVisibility: LiveData<Boolean>

    /**
     * Observable for aid mode switch.
     * */
    val isAidModeActive: LiveData<Boolean>

    /**
     * To observe is device is connected or not.
     * */
    val isDeviceConnected: LiveData<Boolean>
}
