/*
 * Declares the access flags as MutableLiveData with a setter for each, so holders can both observe
 * and write them. Four extra functions return the same objects as their properties through default
 * bodies, so implementers need not override them.
 */
package com.welmevik.core.utils.services.accessservice

import androidx.lifecycle.MutableLiveData

/**
 * Interface to make the user access of the application
 */
interface IAccessManager {
    val canViewSystemData: MutableLiveData<Boolean>
    val canEditProducts: MutableLiveData<Boolean>
    val canInviteCustomers: MutableLiveData<Boolean>
    val isAdmin: MutableLiveData<Boolean>
    val isSettingsSubscription: MutableLiveData<Boolean>
    fun setCanBuySubscription(canBuySubscription: Boolean)
    fun setCanEditProducts(canEditProducts: Boolean)
    fun setCanInviteCustomers(canInviteCustomers: Boolean)
    fun setCanViewSystem(canViewSystem: Boolean)
    fun setIsAdmin(isAdmin: Boolean)
    val isDeviceMenuSystemSubscription: MutableLiveData<Boolean>
    fun setDeviceMenuSystemSubscription(isDeviceMenuSystemSubscription: Boolean)
    val isHistorySubscription: MutableLiveData<Boolean>
    fun setHistorySubscription(isHistorySubscription: Boolean)
    val isServicePartnerSubscription: MutableLiveData<Boolean>
    fun setServicePartnerSubscription(isServicePartner: Boolean)
    val isBuyer: MutableLiveData<Boolean>
    fun setIsBuyer()

    /**
     * Getter forms of the live values above.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isHistorySubscriptionFun")
    fun isHistorySubscription(): MutableLiveData<Boolean> = isHistorySubscription
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isAdminFun")
    fun isAdmin(): MutableLiveData<Boolean> = isAdmin
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isServicePartnerSubscriptionFun")
    fun isServicePartnerSubscription(): MutableLiveData<Boolean> = isServicePartnerSubscription
    /**
     * The same clash applies here: the property canEditProducts compiles to getCanEditProducts(),
     * which has this function's signature.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getCanEditProductsFun")
    fun getCanEditProducts(): MutableLiveData<Boolean> = canEditProducts
}
