/*
 * Exposes an observable loader flag and a handler for register-company clicks.
 */
package com.welmevik.pro.representation.partnerservice.viewmodel

import androidx.lifecycle.LiveData

interface IPartnerViewModel {

    val loaderVisibility: LiveData<Boolean>

    fun onRegisterCompanyClick()

}
