package com.welmevik.pro.representation.main.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps

/**
 * The load and check functions return nothing; results arrive through the LiveData fields, so
 * callers observe those rather than the calls.
 */
interface IMainRepository {

    /**
     * Available languages.
     */
    val availableLanguages: MutableLiveData<ArrayList<AvailableLanguages>>

    /**
     * Server status.
     */
    val serverStatus: MutableLiveData<ServerStatusResponse>

    /**
     * load available languages.
     */
    fun loadAvailableLanguages()

    /**
     * check for system Status.
     */
    fun checkForServerStatus()

    /**
     * get service partners subscriptions.
     */
    fun getServicePartnerSubscription()

    /**
     * get subscription for status.
     */
    fun getSubscriptionForStatus()

    /**
     * get if subscription is in a valid state to use the pro app.
     */
    val subscriptionValidity: MutableLiveData<SubscriptionValidityProps>

}
