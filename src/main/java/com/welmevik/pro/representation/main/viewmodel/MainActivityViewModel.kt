/*
 * Holds main-screen state by passing repository LiveData and flows through to the UI and adding a
 * few locally owned toolbar and navigation values. Subscription validity reaches
 * trialValidityModel only through mediatorLiveData, which copies each repository value into a
 * private MutableLiveData that the giveaway dismiss handler can also overwrite. Migration flows
 * become StateFlows shared eagerly in viewModelScope, so they are collected from construction
 * until the view model is cleared. The fetch and load methods only delegate to repositories, and
 * their results show up through the exposed LiveData.
 */
package com.welmevik.pro.representation.main.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.representation.main.repository.IMainRepository
import com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps
import com.welmevik.pro.representation.partnerservice.repository.IPartnerRepository
import com.welmevik.pro.representation.systems.repository.ISystemsRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainActivityViewModel(
    val repository: IMainRepository,
    private val partnerRepository: IPartnerRepository,
    private val systemRepository: ISystemsRepository,
    private val nibeUplinkMigrationRepository: INibeUplinkMigrationRepository
) : ViewModel(), IMainActivityViewModel {
    private val mSubscriptionValidity = MutableLiveData<SubscriptionValidityProps?>()
    /**
     * Exposes the private holder itself, so observers see both the copied repository values and
     * the dismiss overrides.
     */
    override val trialValidityModel: MutableLiveData<SubscriptionValidityProps?> get() = mSubscriptionValidity
    override val bottomNavVisibility = MutableLiveData(true)
    val isFirmwareTaskCompleted = MutableLiveData(false)
    override val toolbarTitle = MutableLiveData("")
    override val toolbarNavVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    override val menuToolbarVisibility: MutableLiveData<Boolean> = MutableLiveData()
    private val canDeleteSystem = MutableLiveData<Boolean>()

    val servicePartnerList: LiveData<List<ServicePartnerResponse>> = partnerRepository.servicePartners
    val availableLanguages: LiveData<ArrayList<AvailableLanguages>> = repository.availableLanguages
    val serverStatus: LiveData<ServerStatusResponse> = repository.serverStatus
    val serviceGroupsList = systemRepository.groupList

    /**
     * addSource forwards only while the mediator has an active observer, so the UI must observe
     * mediatorLiveData for trialValidityModel to receive repository updates.
     */
    val mediatorLiveData = MediatorLiveData<Unit>().apply {
        addSource(repository.subscriptionValidity) {
            mSubscriptionValidity.value = it
        }
    }

    /**
     * Eager sharing starts collection at construction, and readers get the initial value until the
     * repository flow first emits.
     */
    val userSite = nibeUplinkMigrationRepository
        .userSite.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val showNibeUplinkMigrationNotification = nibeUplinkMigrationRepository
        .showMigrationNotificationFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun deleteNibeUplinkMigrationNotification() {
        viewModelScope.launch {
            // The resulting states are consumed without further handling
            nibeUplinkMigrationRepository.deleteNibeUplinkMigrationNotification().collect { }
        }
    }

    fun fetchPartnerServices() = partnerRepository.fetchPartnerServices()

    // The JVM name keeps it apart from the availableLanguages getter.
    @JvmName("fetchAvailableLanguages")
    fun getAvailableLanguages() = repository.loadAvailableLanguages()

    fun getServicePartnerSubscription() = repository.getServicePartnerSubscription()

    override fun onGiveawayDismissClicked() {
        // Keeps the known trial end date, or an empty date if none has arrived, while marking the
        // trial unavailable; a later repository emission replaces this value.
        mSubscriptionValidity.value = SubscriptionValidityProps(
            trialValidTillDate = mSubscriptionValidity.value?.trialValidTillDate ?: "",
            isTrialAvailable = false
        )
    }
}
