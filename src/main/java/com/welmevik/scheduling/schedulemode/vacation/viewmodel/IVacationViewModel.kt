/*
 * Exposes the vacation screen's observable state: refresh progress, loader visibility and edit
 * mode. Only loader visibility is read-only to callers.
 */
package com.welmevik.scheduling.schedulemode.vacation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IVacationViewModel {
    val showRefreshProgress: MutableLiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
    val isEditMode: MutableLiveData<Boolean>
}
