/*
 * Contract for the system details view model: a writable refresh-progress flag and a read-only
 * loader flag.
 */
package com.welmevik.pro.representation.systemdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ISystemDetailsViewModel {

    val showRefreshProgress: MutableLiveData<Boolean>

    val loaderVisibility: LiveData<Boolean>
}
