package com.welmevik.appsettings.profilesettings.notifications.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Exposes only the loader flag; other state is reached through the concrete view model.
 */
interface INotificationSystemsViewModel {
    /**
     * Live data for controlling loading indicator visibility.
     */
    val loaderVisibility: MutableLiveData<Boolean>
}
