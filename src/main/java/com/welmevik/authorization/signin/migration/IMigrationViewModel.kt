/*
 * Contract for the migration screen: checkbox and warning flags the view can both read and write,
 * a read-only loader flag, and three click handlers.
 */
package com.welmevik.authorization.signin.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IMigrationViewModel {
    val loaderVisibility: LiveData<Boolean>
    val tosWarningVisibility: MutableLiveData<Boolean>
    val privacyPolicyWarningVisibility: MutableLiveData<Boolean>
    val isPolicyChecked: MutableLiveData<Boolean>
    val isTermsChecked: MutableLiveData<Boolean>
    fun onPolicyClick()
    fun onTermsClick()
    fun onMigrateClicked()
}
