/*
 * Fetches server status, the partner subscription, the trial state and the available languages
 * from the network service, and publishes the results to LiveData fields or to the access manager.
 * Each public method starts a coroutine in GlobalScope on the IO dispatcher and makes one network
 * call. Except for server status, it then switches to the main thread before setting LiveData
 * values or access flags. Nothing is returned, so callers observe the exposed LiveData, and
 * overlapping calls can complete in any order.
 */
package com.welmevik.pro.representation.main.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainRepository(private val networkService: INetworkService, private val accessManager: IAccessManager) : IMainRepository {

    private val mSubscriptionValidity = MutableLiveData<SubscriptionValidityProps>()
    /**
     * Exposes the same instance as the private field, so observers see every value set internally;
     * the mutable type also lets outside code set it.
     */
    override val subscriptionValidity: MutableLiveData<SubscriptionValidityProps> = mSubscriptionValidity

    private val mAvailableLanguages = MutableLiveData<ArrayList<AvailableLanguages>>()
    override val availableLanguages: MutableLiveData<ArrayList<AvailableLanguages>> = mAvailableLanguages

    private val mServerStatusResponse = MutableLiveData<ServerStatusResponse>()
    override val serverStatus: MutableLiveData<ServerStatusResponse> = mServerStatusResponse

    @OptIn(DelicateCoroutinesApi::class)
    override fun checkForServerStatus() {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchServerStatus("pro-android")
            // Any non-Success result posts nothing, so observers keep the previous status.
            if (result is NetworkRequestResult.Success) {
                // postValue is needed because this still runs on the IO thread, where LiveData's
                // setValue would throw.
                mServerStatusResponse.postValue(result.data)
            }
        }
    }

    @DelicateCoroutinesApi
    override fun getServicePartnerSubscription() {
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = networkService.fetchServicePartnerSubscription()) {
                is NetworkRequestResult.Success -> {
                    val isValid = result.data.isValid
                    // All three flags always receive the same value and are set on the main
                    // thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        accessManager.setServicePartnerSubscription(isValid)
                        accessManager.setDeviceMenuSystemSubscription(isValid)
                        accessManager.setHistorySubscription(isValid)
                    }
                }
                is NetworkRequestResult.Error -> {
                    // An Error revokes all three flags; any other result kind leaves them
                    // untouched.
                    GlobalScope.launch(Dispatchers.Main) {
                        accessManager.setServicePartnerSubscription(false)
                        accessManager.setDeviceMenuSystemSubscription(false)
                        accessManager.setHistorySubscription(false)
                    }
                }
                else -> {}
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun getSubscriptionForStatus() {
        GlobalScope.launch(Dispatchers.IO) {
            val response = networkService.fetchPartnerSubscriptions()
            // Switching to Main inside the same coroutine lets the LiveData value be assigned
            // directly below.
            withContext(Dispatchers.Main) {
                if (response is NetworkRequestResult.Success) {
                    // Only the first non-usage-based subscription decides the trial state
                    val subscription = response.data.filter { !it.usageBased }.getOrNull(0)
                    // With no matching subscription the status is null, and
                    // null.contentEquals("trial") is false, so the trial flag is false and the
                    // expiry is "".
                    val isTrialSubscription = subscription?.status.contentEquals("trial")
                    val expireTrialOn = if (isTrialSubscription) {
                        DateUtil().formatDate(subscription?.validUntil ?: "", false)
                    } else ""

                    // A failed fetch skips this assignment and leaves the previous validity in
                    // place.
                    mSubscriptionValidity.value = SubscriptionValidityProps(expireTrialOn, isTrialSubscription)
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun loadAvailableLanguages() {
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = networkService.fetchAvailableLanguages()) {
                is NetworkRequestResult.Success -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        mAvailableLanguages.value = result.data
                    }
                }
                is NetworkRequestResult.Error -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        // On error, observers get an empty list rather than a stale one.
                        mAvailableLanguages.value = arrayListOf()
                    }
                }
                else -> {}
            }
        }
    }

}
