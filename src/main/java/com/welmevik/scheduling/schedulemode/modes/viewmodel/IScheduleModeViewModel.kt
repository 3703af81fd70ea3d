/*
 * Contract for the row listeners: updateConfigList receives the edited props, alongside LiveData
 * flags for error text and progress visibility.
 */
package com.welmevik.scheduling.schedulemode.modes.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

interface IScheduleModeViewModel {
    val errorTextVisibility: MutableLiveData<Boolean>
    fun updateConfigList(settingDetail: ISettingDetail)
    val progressVisibility : MutableLiveData<Boolean>
}
