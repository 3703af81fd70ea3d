/*
 * Contract for the migration consent screen: two consent checkboxes with matching warning flags, a
 * read-only loader flag, and three click handlers.
 */
package com.welmevik.authorization.signin.migration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IMigrationViewModel {

    val isTermsChecked: MutableLiveData<Boolean>

    val isPolicyChecked: MutableLiveData<Boolean>

    val tosWarningVisibility: MutableLiveData<Boolean>

    val privacyPolicyWarningVisibility: MutableLiveData<Boolean>

    val loaderVisibility: LiveData<Boolean>

    fun onMigrateClicked()

    fun onTermsClick()

    fun onPolicyClick()
}
