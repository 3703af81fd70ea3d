/*
 * Holds the user's permission and subscription flags as LiveData. All flags start false except the
 * buyer flag, which starts with no value. Each override property returns the same private object,
 * so anything observing it sees every write made by a setter. The setters assign value directly,
 * and LiveData only allows that on the main thread.
 */
package com.welmevik.core.utils.services.accessservice

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.date.IDateUtil

/*
M -> mutable
 */
class AccessManager(private val dateUtil: IDateUtil) : IAccessManager {

    /**
     * Getters hand out the mutable object itself, so callers can also write to it without going
     * through a setter.
     */
    private val mCanViewSystemData = MutableLiveData(false)
    override val canViewSystemData get() = mCanViewSystemData
    private val mCanEditProducts = MutableLiveData(false)
    override val canEditProducts get() = mCanEditProducts
    private val mCanInviteCustomers = MutableLiveData(false)
    override val canInviteCustomers get() = mCanInviteCustomers
    private val mCanBuySubscription = MutableLiveData(false)
    private val mIsAdmin = MutableLiveData(false)
    override val isAdmin get() = mIsAdmin
    private val mIsDeviceMenuSystemSubscription = MutableLiveData(false)
    override val isDeviceMenuSystemSubscription get() = mIsDeviceMenuSystemSubscription
    private val mIsSettingsSubscription = MutableLiveData(false)
    override val isSettingsSubscription get() = mIsSettingsSubscription
    private val mIsHistorySubscription = MutableLiveData(false)
    override val isHistorySubscription get() = mIsHistorySubscription
    /**
     * Holds an empty string until the first setHistorySubscription call.
     */
    private val mHistorySubscriptionValidUntil = MutableLiveData("")
    private val mIsServicePartnerSubscription = MutableLiveData(false)
    override val isServicePartnerSubscription get() = mIsServicePartnerSubscription

    /**
     * Represents if the user is in buyer mode or not
     */
    private val mIsBuyer = MutableLiveData<Boolean>()
    /**
     * Stays null until setIsBuyer is called, and that can only set it true; nothing here sets it
     * back to false.
     */
    override val isBuyer get() = mIsBuyer

    override fun setCanBuySubscription(canBuySubscription: Boolean) {
        mCanBuySubscription.value = canBuySubscription
    }

    override fun setCanEditProducts(canEditProducts: Boolean) {
        mCanEditProducts.value = canEditProducts
    }

    override fun setCanInviteCustomers(canInviteCustomers: Boolean) {
        mCanInviteCustomers.value = canInviteCustomers
    }

    override fun setCanViewSystem(canViewSystem: Boolean) {
        mCanViewSystemData.value = canViewSystem
    }

    override fun setIsAdmin(isAdmin: Boolean) {
        mIsAdmin.value = isAdmin
    }

    /**
     * One call updates two flags, so the device-menu and settings gates always match after it.
     */
    override fun setDeviceMenuSystemSubscription(isDeviceMenuSystemSubscription: Boolean) {
        mIsDeviceMenuSystemSubscription.value = isDeviceMenuSystemSubscription
        // The device-menu settings gate follows the same subscription.
        mIsSettingsSubscription.value = isDeviceMenuSystemSubscription
    }

    override fun setHistorySubscription(isHistorySubscription: Boolean) {
        mIsHistorySubscription.value = isHistorySubscription
        // The valid-until text is refreshed from dateUtil on every call, whether the flag is
        // switched on or off.
        mHistorySubscriptionValidUntil.value = dateUtil.formatSubscriptionDateTime()
    }

    override fun setServicePartnerSubscription(isServicePartner: Boolean) {
        mIsServicePartnerSubscription.value = isServicePartner
    }

    override fun setIsBuyer() {
        mIsBuyer.value = true
    }
}
