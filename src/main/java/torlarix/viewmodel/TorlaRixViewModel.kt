/*
 * Holds the agreement screen's checkbox and visibility flags as LiveData that all start false, and
 * funnels both user clicks and repository results into the single states stream. The repository's
 * network state is observed through the mediator for the ViewModel's lifetime. The click handlers
 * set states.value directly, which LiveData only allows on the main thread.
 */
package torlarix.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager

import torlarix.repository.ITorlaRixRepository
import torlarix.utils.validator.ITorlaRixValidator

class TorlaRixViewModel(
    val validator: ITorlaRixValidator,
    val repository:ITorlaRixRepository,
    val userManager: IUserManager
): ViewModel(), ITorlaRixViewModel {

    override val isProfileTermsChecked = MutableLiveData(false)
    override val isProfilePolicyChecked = MutableLiveData(false)
    override val isPartnerTermsChecked = MutableLiveData(false)
    override val profileTermsAndPolicyVisibility = MutableLiveData(false)
    override val partnerTermsVisibility = MutableLiveData(false)

    /**
     * Carries both repository outcomes and click events; LiveData keeps only the latest value, so
     * an observer attached later receives the last event again.
     */
    val states = MediatorLiveData<TorlaRixViewModelEvent>()

    init {
        // Only SUCCESS and ERROR_LOADING produce events; any other network state leaves states
        // unchanged.
        states.addSource(repository.repositoryState){
            when(it){
                NetworkState.SUCCESS->{
                  states.value = TorlaRixViewModelEvent.CONDITIONS_ACCEPTED
                }
                NetworkState.ERROR_LOADING ->{
                    states.value = TorlaRixViewModelEvent.ON_AGREEMENT_FAIL
                }
                else ->{}
            }
        }

    }

    override fun onPartnerTermsClick() {
        states.value = TorlaRixViewModelEvent.ON_PARTNER_TERMS_CLICK
    }

    override fun onProfileTermsClick() {
        states.value = TorlaRixViewModelEvent.ON_PROFILE_TERMS_CLICK
    }

    override fun onProfilePolicyClick() {
        states.value = TorlaRixViewModelEvent.ON_PROFILE_POLICY_CLICK
    }

}
