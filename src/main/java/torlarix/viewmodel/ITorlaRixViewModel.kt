/*
 * Declares what an agreement screen binds to: mutable checkbox and visibility states, plus click
 * handlers for profile terms, profile policy and partner terms.
 */
package torlarix.viewmodel

import androidx.lifecycle.MutableLiveData

interface ITorlaRixViewModel {
    fun onPartnerTermsClick()
    val isProfileTermsChecked: MutableLiveData<Boolean>
    val isProfilePolicyChecked: MutableLiveData<Boolean>
    val isPartnerTermsChecked: MutableLiveData<Boolean>
    val profileTermsAndPolicyVisibility: MutableLiveData<Boolean>
    val partnerTermsVisibility: MutableLiveData<Boolean>
    fun onProfileTermsClick()
    fun onProfilePolicyClick()
}
