/*
 * Declares the observable state a profile settings screen binds to: a loader flag, the editable
 * full name, email and three password fields, and one error label for each of those five fields.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

import androidx.lifecycle.MutableLiveData

interface IProfileSettingsViewModel {
    val loaderVisibility: MutableLiveData<Boolean>
    val fullName: MutableLiveData<String>
    val email: MutableLiveData<String>
    val password: MutableLiveData<String>
    val newPassword: MutableLiveData<String>
    val confirmNewPassword: MutableLiveData<String>

    val fullNameErrorLabel: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val passwordErrorLabel: MutableLiveData<String>
    val newPasswordErrorLabel: MutableLiveData<String>
    val confirmNewPasswordErrorLabel: MutableLiveData<String>
}
