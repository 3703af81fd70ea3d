/*
 * Declares the observable UI state of the main screen: toolbar, navigation and menu visibility,
 * plus trial validity, alongside the giveaway label callbacks.
 */
package com.welmevik.pro.representation.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps

import giveaway.GiveawayLabelListener

interface IMainActivityViewModel : GiveawayLabelListener {
    val toolbarTitle: MutableLiveData<String>
    val bottomNavVisibility: MutableLiveData<Boolean>
    /**
     * Holds an Android View visibility constant such as View.GONE, not a boolean.
     */
    val toolbarNavVisibility: MutableLiveData<Int>
    val menuToolbarVisibility: MutableLiveData<Boolean>
    val trialValidityModel: MutableLiveData<SubscriptionValidityProps?>
}
