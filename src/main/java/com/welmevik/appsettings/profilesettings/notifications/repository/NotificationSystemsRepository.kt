/*
 * Loads notification systems and service partner data over the network and exposes them, along
 * with one shared request state, through LiveData. Each public method launches a GlobalScope
 * coroutine, awaits an INetworkService call and turns the NetworkRequestResult into SUCCESS, ERROR
 * or EMPTY_LIST on networkState; some methods first set LOADING synchronously. All six methods
 * write the same networkState, so when calls overlap an observer sees whichever state is posted
 * last. fetchSystems picks a pro or consumer endpoint from userManager.isProApp and maps each
 * returned item into NotificationSystemProps, while fetchActiveServicePartner selects one partner
 * by id.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.EMPTY_LIST
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.ERROR
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.LOADING
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.SUCCESS
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The public properties are typed as MutableLiveData and return the private backing objects
 * themselves, so any holder of this repository can also write values into them.
 */
class NotificationSystemsRepository(
    private val networkService: INetworkService,
    private val userManager: IUserManager,
) : INotificationSystemRepository {

    private val mSystems = MutableLiveData<List<NotificationSystemProps>>()
    override val systems: MutableLiveData<List<NotificationSystemProps>>
        get() = mSystems

    private val mServicePartner = MutableLiveData<ServicePartnerProps>()
    override val servicePartner: MutableLiveData<ServicePartnerProps>
        get() = mServicePartner

    /**
     * Every request in this class reports through this one state holder, so it reflects only the
     * most recent call to finish or start.
     */
    private val mNetworkState = MutableLiveData<NotificationSystemRepositoryState>()

    override val networkState: MutableLiveData<NotificationSystemRepositoryState>
        get() = mNetworkState

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fetchActiveServicePartner(userId: String, servicePartnerId: String) {
        // The request runs on Default, then the result is handled on Main, which lets
        // mServicePartner be written with value (setValue) rather than postValue.
        GlobalScope.launch(Dispatchers.Default) {
            val result = networkService.fetchServicePartnersAsync()
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        // The string id is parsed to Int for comparison. For example, "42" matches
                        // the partner whose servicePartnerId is 42, while a non-numeric id parses
                        // to null and cannot equal any non-null id.
                        val servicePartner = result.data.find { response ->
                            response.servicePartnerId == servicePartnerId.toIntOrNull()
                        }
                        // If no partner matches, mServicePartner keeps its previous value, yet the
                        // state below still becomes SUCCESS.
                        servicePartner?.let { data ->
                            val date = data.regularNotifications
                            mServicePartner.value = ServicePartnerProps(
                                data.organizationId,
                                data.role,
                                data.roles,
                                data.servicePartnerId,
                                data.servicePartnerName,
                                data.toSAcceptedMyUptech,
                                data.toSAcceptedNibe,
                                data.userId,
                                data.brands,
                                data.emailNotifications,
                                data.pushNotifications,
                                date
                            )
                        }
                        mNetworkState.postValue(SUCCESS)
                    }
                    is NetworkRequestResult.Error -> {
                        mNetworkState.postValue(ERROR)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun fetchSystems() {
        // This is set synchronously with value, so the method must be called on the main thread.
        // The background results arrive later through postValue.
        mNetworkState.value = LOADING
        val observeLoading = true
        GlobalScope.launch(Dispatchers.Default) {
            // Pro and consumer apps use different endpoints and response shapes, so each branch
            // maps its own fields into the same NotificationSystemProps type.
            if (userManager.isProApp) {
                when (val result = networkService.fetchNotificationsSystemsAsync()) {
                    is NetworkRequestResult.Success -> {
                        if (observeLoading)
                            mNetworkState.postValue(SUCCESS)

                        // A null body is treated the same as an empty list.
                        val systems = result.data ?: emptyList()
                        // An empty result posts SUCCESS and then EMPTY_LIST. Because postValue
                        // keeps only the latest pending value until the main thread runs, an
                        // observer may never see the SUCCESS and may receive only EMPTY_LIST.
                        if (systems.isEmpty())
                            mNetworkState.postValue(EMPTY_LIST)

                        val notificationSystemEntities = ArrayList<NotificationSystemProps>()
                        // In pro systems both name and groupName come from the response's
                        // groupName. No description, location or online data is filled in.
                        systems.orEmpty().forEach { system ->
                            notificationSystemEntities.add(
                                NotificationSystemProps(
                                    id = system.id,
                                    name = system.groupName,
                                    groupName = system.groupName,
                                    groupId = system.groupId,
                                    notifyByEmail = system.notifyByEmail,
                                    notifyByPush = system.notifyByPush
                                )
                            )
                        }
                        // The list is posted even when it is empty, which replaces any earlier
                        // system list with an empty one.
                        mSystems.postValue(notificationSystemEntities)
                    }

                    is NetworkRequestResult.Error -> {
                        if (observeLoading)
                            mNetworkState.postValue(ERROR)
                    }
                    else -> {}
                }
            } else {
                // The consumer response wraps its list in a systems field. Here the result is
                // named networkState, but it is a local value and not the repository's state
                // holder.
                when (val networkState = networkService.fetchSystemsConsumerAsync()) {
                    is NetworkRequestResult.Success -> {
                        if (observeLoading)
                            mNetworkState.postValue(SUCCESS)

                        val systems = networkState.data?.systems ?: emptyList()
                        if (systems.isEmpty())
                            mNetworkState.postValue(EMPTY_LIST)

                        val entities = ArrayList<NotificationSystemProps>()
                        // For consumer systems groupId is taken from the system's own id, so code
                        // that keys on groupId receives the system id.
                        systems.orEmpty().forEach { system ->
                            entities.add(
                                NotificationSystemProps(
                                    id = system.id,
                                    name = system.name,
                                    description = system.description,
                                    addressId = system.addressId,
                                    latitude = system.latitude,
                                    longitude = system.longitude,
                                    brandId = system.brandId,
                                    groupId = system.id,
                                    notifyByEmail = system.notifyByEmail,
                                    notifyByPush = system.notifyByPush,
                                    online = system.online
                                )
                            )
                        }
                        // As in the pro branch, an empty mapped list still replaces the previous
                        // systems.
                        mSystems.postValue(entities)
                    }
                    is NetworkRequestResult.Error -> {
                        if (observeLoading)
                            mNetworkState.postValue(ERROR)
                    }
                    else -> {}
                }
            }
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun setProUserNotificationSetting(
        userId: String,
        request: ProUserNotificationRequest
    ) {
        // Unlike the update methods below, no LOADING is posted before this request starts.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.setProUserNotificationSetting(request)
            // Success and SuccessWithoutBody both count as SUCCESS, and Error counts as ERROR. Any
            // other result kind matches neither branch and leaves the state unchanged.
            when {
                (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) -> {
                    mNetworkState.postValue(SUCCESS)
                }

                result is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ERROR)
                }
            }
        }
    }

    override fun setProUserSystemLevelNotificationSetting(
        userId: String,
        request: ProUserNotificationSettingRequest
    ) {
        // The same shared state is reported here, so a system-level change and a concurrent fetch
        // overwrite each other's state.
        GlobalScope.launch(Dispatchers.IO) {
            val result =
                networkService.changeProSystemNotificationSettingAsync(userId, request)
            when {
                (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) -> {
                    mNetworkState.postValue(SUCCESS)
                }

                result is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ERROR)
                }
            }
        }
    }

    /**
     * A reply with or without a body is SUCCESS and Error is ERROR.
     */
    override fun updateAllSystemEmailNotificationSetting(userId: String, isEnable: Boolean) {
        // LOADING is set synchronously before the coroutine starts, so this method also has to be
        // called from the main thread.
        mNetworkState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            when (networkService.changeAllSystemEmailNotificationSettingAsync(userId, isEnable)) {
                is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(SUCCESS)
                }

                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * This is keyed by groupId, unlike the email variant, which is keyed by userId.
     * A reply with or without a body is SUCCESS and Error is ERROR.
     */
    override fun updateAllSystemPushNotificationSetting(groupId: String, isEnable: Boolean) {
        // This is set synchronously like the email variant, so observers get LOADING before the IO
        // request begins.
        mNetworkState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            when (networkService.changeAllSystemPushNotificationSettingAsync(groupId, isEnable)) {
                is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(SUCCESS)
                }

                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ERROR)
                }
                else -> {}
            }
        }
    }
}
