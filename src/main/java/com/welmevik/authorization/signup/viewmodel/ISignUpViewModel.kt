/*
 * Declares what a two-step sign-up screen binds to: editable fields, each with its own error-label
 * holder, plus check-box state, warning visibility, a loader flag and click handlers that validate
 * and advance.
 */
package com.welmevik.authorization.signup.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ISignUpViewModel {

    val email: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val passphrase: MutableLiveData<String>
    val passphraseErrorLabel: MutableLiveData<String>
    val confirmationPassphrase: MutableLiveData<String>
    val confirmationPassphraseErrorLabel: MutableLiveData<String>
    val isPolicyChecked: MutableLiveData<Boolean>
    val isTermsChecked: MutableLiveData<Boolean>
    val name: MutableLiveData<String>
    val nameErrorLabel: MutableLiveData<String>
    /**
     * Exposed as LiveData rather than MutableLiveData, so the view can observe the loader but
     * cannot set it.
     */
    val loaderVisibility: LiveData<Boolean>
    val tosWarningVisibility:  MutableLiveData<Boolean>
    val privacyPolicyWarningVisibility:  MutableLiveData<Boolean>

    /**
     * Listeners the view attaches to the terms and policy check boxes, so their state reaches
     * isTermsChecked and isPolicyChecked.
     */
    val onTermsCheckBoxChanged: CompoundButton.OnCheckedChangeListener
    val onPolicyCheckBoxChanged: CompoundButton.OnCheckedChangeListener

    fun onNextClick()
    fun onFinishClick()
    fun onPolicyClick()
    fun onTermsClick()
}
