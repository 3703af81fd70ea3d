/*
 * Turns repository activity into UI state: a loader flag, one-shot action events and a list of
 * partner props. fetchData and processSelection only start repository calls. Results come back
 * through two LiveData paths. Repository state, watched as a source of actionObservable, drives
 * the loader and emits failure, success or not-found actions. partnerListObservable maps each
 * partner record to props and adds a warning action when the list is empty.
 */
package com.welmevik.pro.representation.partnerservice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.partnerservice.repository.IPartnerRepository
import com.welmevik.pro.representation.partnerservice.repository.PartnerRepositoryState

class PartnerViewModel(private val repository: IPartnerRepository, private val connectionService: IConnectionService) : ViewModel(), IPartnerViewModel {

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    /**
     * Carries one-shot actions wrapped in Event. The repository state source added in init is
     * observed only while this MediatorLiveData has an active observer.
     */
    val actionObservable = MediatorLiveData<Event<PartnerViewModelEvent>>()

    /**
     * Copies each repository record field by field into ServicePartnerProps and wraps the list in
     * an Event so it is consumed once. LiveData.map runs this only while the result is observed.
     */
    val partnerListObservable: LiveData<Event<List<ServicePartnerProps>>> = repository.servicePartners.map {
        val partnerList = it.map { servicePartnerData ->
            ServicePartnerProps(
                servicePartnerData.organizationId,
                servicePartnerData.role,
                servicePartnerData.roles,
                servicePartnerData.servicePartnerId,
                servicePartnerData.servicePartnerName,
                servicePartnerData.toSAcceptedMyUptech,
                servicePartnerData.toSAcceptedNibe,
                servicePartnerData.userId,
                servicePartnerData.brands,
                servicePartnerData.emailNotifications,
                servicePartnerData.pushNotifications,
                servicePartnerData.regularNotifications
            )
        }

        // An empty list is still emitted, but a warning action is posted first. setValue is
        // allowed here because map callbacks run on the main thread.
        if (partnerList.isEmpty()){
            actionObservable.setValue(Event(PartnerViewModelEvent.ACTION_WARN_NO_ORGANIZATIONS_AVAILABLE))
        }
        return@map Event(partnerList)
    }

    init {
        actionObservable.addSource(repository.repositoryState) { state ->
            when (state!!) {
                PartnerRepositoryState.REQUEST_START -> mLoaderVisibility.setValue(true)
                PartnerRepositoryState.REQUEST_FINISH -> mLoaderVisibility.setValue(false)
                // Failure clears the loader itself and then asks the view to show the error.
                PartnerRepositoryState.RESPONSE_FAILURE -> {
                    mLoaderVisibility.setValue(false)
                    actionObservable.setValue(Event(PartnerViewModelEvent.ACTION_SHOW_REQUEST_FAILED))
                }
                // Success and not-found only emit actions and leave the loader flag as it is.
                PartnerRepositoryState.RESPONSE_AUTHORIZATION_SUCCESS -> actionObservable.setValue(Event(PartnerViewModelEvent.ACTION_MOVE_TO_SYSTEMS))
                PartnerRepositoryState.NOT_FOUND -> actionObservable.setValue(Event(PartnerViewModelEvent.NOT_FOUND))
                else -> {}
            }
        }
    }

    /**
     * Loads the service partners the user belongs to; the list arrives through partnerListObservable.
     */
    fun fetchData() {
        repository.fetchPartnerServices()
    }

    /**
     * Signs in as the chosen service partner; success moves on to the systems.
     */
    fun processSelection(servicePartnerId: String) {
        repository.authorizeAsServicePartner(servicePartnerId)
    }

    override fun onRegisterCompanyClick() {
        // Emits the register-company action directly, without going through the repository.
        actionObservable.value = Event(PartnerViewModelEvent.ACTION_REGISTER_COMPANY)
    }
}
