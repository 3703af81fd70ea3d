/*
 * Declares the two progress flags a groups view model exposes to its screen.
 */
package com.welmevik.pro.representation.servicepartnergroups.viewmodel

import androidx.lifecycle.MutableLiveData

interface ISPGroupsViewModel {

    val progressBarVisibility: MutableLiveData<Boolean>
    val showRefreshProgress: MutableLiveData<Boolean>
}
