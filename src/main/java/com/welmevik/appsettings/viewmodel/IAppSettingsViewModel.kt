/*
 * Lists the LiveData a settings screen binds to for its toolbar, loader and environment.
 */
package com.welmevik.appsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IAppSettingsViewModel {

    val toolbarTitle: MutableLiveData<String>

    val toolbarNavVisibility: MutableLiveData<Int>

    val loaderVisibility: LiveData<Boolean>

    val envType: MutableLiveData<Int>
}
