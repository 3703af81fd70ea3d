/*
 * Authorizes the user as a service partner, fetches the list of service partners and refreshes the
 * partner token, running each network call in a coroutine on the IO scope and reporting progress
 * through one shared LiveData of PartnerRepositoryState values. Each public method posts
 * REQUEST_START first and REQUEST_FINISH at the end, with outcome states in between, while the
 * fetched list goes to servicePartners. After a successful authorization or token refresh, a
 * detail lookup stores the partner's first brand id in preferences and posts
 * RESPONSE_AUTHORIZATION_SUCCESS, NOT_FOUND or RESPONSE_FAILURE. That lookup runs in its own
 * coroutine, so its state may arrive after REQUEST_FINISH.
 */
package com.welmevik.pro.representation.partnerservice.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.common.ServicePartnerResponse

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pushnotifications.IPushNotificationRegistrationCallback

class PartnerRepository(private val networkService: INetworkService,
                        private val notificationHandler: IPushNotificationRegistrationCallback,
                        private val userDataManager: IUserDataManager,
                        private val spPref: IPartnerPrefManager,
                        private val coroutineScope: ICustomCoroutineScope,
                        private val featureFlagsManager: IFeatureFlagsManager) : IPartnerRepository {
    /**
     * Every method writes here: from IO threads through postValue, and only inside
     * withContext(Dispatchers.Main) by direct assignment.
     */
    override val repositoryState = MutableLiveData<PartnerRepositoryState>()
    override val servicePartners = MutableLiveData<List<ServicePartnerResponse>>()

    // Get service partner details
    private fun getServicePartnerDetail() {
        // Launches a separate coroutine, so callers go on without waiting; the stored partner id
        // is a string, and toInt throws on non-numeric text.
        coroutineScope.getIOScope().launch {
            when (val response =
                networkService.getServicePartnerDetail(spPref.getServicePartnerId().toInt())) {
                is NetworkRequestResult.Success -> {
                    // Only the first brand is kept, so the brands list must be non-empty or the
                    // indexing throws.
                    val brandId = response.data.brands[0].brandId
                    spPref.setServicePartnerBrand(brandId)
                    repositoryState.postValue(PartnerRepositoryState.RESPONSE_AUTHORIZATION_SUCCESS)
                }

                is NetworkRequestResult.Error -> {
                    val state = if (response.errorCode == 404) {
                        // Only a 404 means the service partner was not found; any other
                        // error code is reported as a failure.
                        PartnerRepositoryState.NOT_FOUND
                    } else {
                        PartnerRepositoryState.RESPONSE_FAILURE
                    }
                    repositoryState.postValue(state)
                }
                else -> {}
            }

        }
    }

    override fun authorizeAsServicePartner(servicePartnerId: String) {
        repositoryState.postValue(PartnerRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            // The Azure path is used only when the Authentication feature's selectedValue equals
            // the AZUREADB2C ordinal; a missing feature state yields null, which compares unequal,
            // so the plain authorization call is made.
            val isAzureADLoginEnabled =
                featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)?.selectedValue == AuthorizationType.AZUREADB2C.ordinal

            val response = if (!isAzureADLoginEnabled) {
                networkService.authorizeServicePartner()
            } else {
                networkService.azureAuthenticateServicePartner(servicePartnerId.toInt())
            }

            when (response) {
                is NetworkRequestResult.Success -> {
                    getServicePartnerDetail()
                    notificationHandler.registerPushNotificationForSP()
                    repositoryState.postValue(PartnerRepositoryState.REQUEST_FINISH)
                }
                is NetworkRequestResult.Error -> {
                    if (!isAzureADLoginEnabled) {
                        withContext(Dispatchers.Main) {
                            // Assigning on Main delivers both states to observers in order,
                            // whereas two quick postValue calls may be merged so that only the
                            // last is seen.
                            repositoryState.value = PartnerRepositoryState.RESPONSE_FAILURE
                            repositoryState.value = PartnerRepositoryState.REQUEST_FINISH
                        }
                    } else {
                        // After a failed Azure call, plain authorization is tried as a fallback;
                        // only if it also fails is RESPONSE_FAILURE set, otherwise the same
                        // success steps as above run.
                        val nonAdB2CError = networkService.authorizeServicePartner()
                        when (nonAdB2CError) {
                            is NetworkRequestResult.Error -> withContext(Dispatchers.Main) {
                                repositoryState.value = PartnerRepositoryState.RESPONSE_FAILURE
                            }
                            else -> {
                                getServicePartnerDetail()
                                notificationHandler.registerPushNotificationForSP()
                            }
                        }
                        repositoryState.postValue(PartnerRepositoryState.REQUEST_FINISH)
                    }
                }
                else -> {
                    // Any other result kind just ends the request without an outcome state.
                    repositoryState.postValue(PartnerRepositoryState.REQUEST_FINISH)
                }
            }
        }
    }

    override fun fetchPartnerServices() {
        repositoryState.postValue(PartnerRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val response = networkService.fetchServicePartnersAsync()) {
                is NetworkRequestResult.Error -> withContext(Dispatchers.Main) {
                    repositoryState.value = PartnerRepositoryState.RESPONSE_FAILURE
                }
                is NetworkRequestResult.Success -> {
                    // RESPONSE_SUCCESS is posted before the list, so observers reacting to the
                    // state may still see the previous list.
                    repositoryState.postValue(PartnerRepositoryState.RESPONSE_SUCCESS)
                    servicePartners.postValue(response.data)
                }
                else -> {}
            }
            // Runs after both branches, so every fetch ends with REQUEST_FINISH.
            repositoryState.postValue(PartnerRepositoryState.REQUEST_FINISH)

        }
    }

    override fun refreshServicePartnerToken() {
        repositoryState.postValue(PartnerRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            // The refresh result is not checked; the detail lookup and push registration follow
            // either way.
            networkService.refreshServicePartnerToken()
            getServicePartnerDetail()
            notificationHandler.registerPushNotificationForSP()
            repositoryState.postValue(PartnerRepositoryState.REQUEST_FINISH)
        }
    }
}
