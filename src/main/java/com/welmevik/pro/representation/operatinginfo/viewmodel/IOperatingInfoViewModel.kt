/*
 * Mutable LiveData that a screen observes for refresh and progress indicator state.
 */
package com.welmevik.pro.representation.operatinginfo.viewmodel

import androidx.lifecycle.MutableLiveData

interface IOperatingInfoViewModel {

    val showRefreshProgress: MutableLiveData<Boolean>

    val progressVisibility: MutableLiveData<*>
}
