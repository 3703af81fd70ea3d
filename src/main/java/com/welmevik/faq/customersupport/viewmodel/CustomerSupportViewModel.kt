/*
 * Holds the support form's input fields and turns repository states into loader visibility and a
 * completion signal. The mediator observes the repository's state stream. LOADING shows the
 * loader, and any other state hides it. Only SUCCESS is forwarded to repositoryStates observers,
 * so errors and STOP reach the UI only as a hidden loader.
 */
package com.welmevik.faq.customersupport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.faq.customersupport.props.TopicProps
import com.welmevik.faq.customersupport.repository.ICustomerSupportRepository
import com.welmevik.network.model.common.Group

class CustomerSupportViewModel(
    val repository: ICustomerSupportRepository,
    val connectionService: IConnectionService,
    val userManager: IUserManager,
) : ViewModel(), ICustomerSupportViewModel {

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    override val summary = MutableLiveData<String>()

    override val description = MutableLiveData<String>()

    override val selectedTopic = MutableLiveData<TopicProps>()

    override val selectedSystem = MutableLiveData<String>()

    /**
     * This is the repository's own instance exposed read-only, so values from fetchSystem appear
     * here directly.
     */
    val systemsListObservable: LiveData<List<Group>> = repository.systems

    val repositoryStates = MediatorLiveData<NetworkState>().apply {
        addSource(repository.repositoryStates) {
            // The !! throws if the repository emits a null state.
            when (it!!) {
                NetworkState.LOADING -> mLoaderVisibility.value = true
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    this.value = it
                }
                else -> mLoaderVisibility.value = false
            }
        }
    }

}
