/*
 * Declares the data source behind the notification settings screens. Every method returns nothing,
 * so callers start fetches and updates and then read the results from the three MutableLiveData
 * fields. networkState tells observers whether the latest request is loading, succeeded, failed,
 * lacked a network or returned an empty list.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest

interface INotificationSystemRepository {

    val networkState: MutableLiveData<NotificationSystemRepositoryState>

    val systems: MutableLiveData<List<NotificationSystemProps>>

    val servicePartner: MutableLiveData<ServicePartnerProps>

    fun fetchActiveServicePartner(userId: String, organizationId: String)

    fun fetchSystems()

    fun updateAllSystemPushNotificationSetting(userId: String, updatePushNotification: Boolean)

    fun updateAllSystemEmailNotificationSetting(userId: String, updateEmailNotification: Boolean)

    /**
     * Takes a group id and a request object, unlike the two updateAll methods above, which take
     * only a user id and one flag.
     */
    fun setProUserSystemLevelNotificationSetting(
        groupId: String,
        proUserNotificationSettingRequest: ProUserNotificationSettingRequest
    )

    fun setProUserNotificationSetting(
        userId: String,
        proUserNotificationRequest: ProUserNotificationRequest
    )
}
