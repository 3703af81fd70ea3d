/*
 * Contract for checking the user's password before deleting or leaving a service partner, with
 * outcomes exposed as observable state.
 */
package com.welmevik.pro.representation.operatinginfo.spmanagement.repository

import androidx.lifecycle.MutableLiveData

interface ISPManagementRepository {
    val networkState: MutableLiveData<SPManagementRepositoryStates>

    fun validateAndDeleteServicePartner(password: String?)
    fun validateAndLeaveServicePartner(password: String?)
}
