/*
 * Runs the company-registration network calls on an IO coroutine scope and reports their outcomes
 * to observers through LiveData. Each operation except the brand fetch first posts REQUEST_START.
 * It then launches a coroutine that calls INetworkService and posts a
 * CompanyRegistrationRepositoryState, the partner detail or the brand list. The authentication
 * type selected in the feature-flag state decides the extra steps: a token refresh before loading
 * partner detail, or a second authentication call after registration. The partner preference
 * manager supplies the stored partner id and receives the partner id and brand written here.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.network.model.response.ServicePartnerDetail

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pushnotifications.IPushNotificationRegistrationCallback

/**
 * The Class CompanyRegistrationRepository, this class is responsible to provide data to view model
 * and interact with network data
 */
class CompanyRegistrationRepository(
    private val networkService: INetworkService,
    private val notificationHandler: IPushNotificationRegistrationCallback,
    private val partnerManager: IPartnerPrefManager,
    private val coroutineScope: ICustomCoroutineScope,
    private val featureFlagsManager: IFeatureFlagsManager
) : ICompanyRegistrationRepository {

    /**
     * Every operation posts here with postValue from a background coroutine, and LiveData delivers
     * only the latest posted value, so a quick REQUEST_START followed by a result may reach
     * observers as the result alone.
     */
    private val mRepositoryState = MutableLiveData<CompanyRegistrationRepositoryState>()

    override val repositoryState: MutableLiveData<CompanyRegistrationRepositoryState>
        get() = mRepositoryState

    /**
     * Filled only when getServicePartnerDetail runs with isSpAuthorized true; otherwise that call
     * reports through repositoryState instead.
     */
    private val mServicePartnerDetail: MutableLiveData<ServicePartnerDetail> = MutableLiveData()
    override val servicePartnerDetail: MutableLiveData<ServicePartnerDetail>
        get() = mServicePartnerDetail

    /**
     * Updated only on a successful brand fetch; a failed fetch is reported as RESPONSE_FAILURE on
     * the shared repositoryState.
     */
    private val mAvailableBrands = MutableLiveData<ArrayList<AvailableBrands>>()
    override val availableBrands: MutableLiveData<ArrayList<AvailableBrands>>
        get() = mAvailableBrands

    /**
     * Loads the stored partner with isSpAuthorized false, so success appears as
     * AUTHORIZATION_SUCCESS rather than as a posted detail.
     */
    override fun authorizeAsServicePartner() {
        mRepositoryState.postValue(CompanyRegistrationRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            val featuresState = featureFlagsManager.featureFlagState.value
            // A missing flag entry or a null selectedValue falls through to the elvis branch,
            // which loads the detail without refreshing the token.
            val authFeature = featuresState[LocalFeatureName.Authentication.getFeatureName()] as FeatureData.LocalFeature.Authentication?
            authFeature?.selectedValue?.let { authId ->
                when (authId) {
                    // The flag value is compared with an enum ordinal, so reordering the
                    // AuthorizationType constants changes which stored value selects this branch.
                    AuthorizationType.REGULAR.ordinal -> {
                        networkService.refreshServicePartnerToken()
                        getServicePartnerDetail(partnerManager.getServicePartnerId().toInt(), false)
                    }
                    else -> getServicePartnerDetail(partnerManager.getServicePartnerId().toInt(), false)
                }
            } ?: getServicePartnerDetail(partnerManager.getServicePartnerId().toInt(), false)
            // getServicePartnerDetail only launches its own coroutine and returns, so push
            // registration starts without waiting for the detail response.
            notificationHandler.registerPushNotificationForSP()
        }
    }

    /**
     * No REQUEST_START is posted here, so observers see no loading state for this call.
     */
    override fun fetchAvailableBrands() {
        coroutineScope.getIOScope().launch {
            when (val requestResult = networkService.fetchAvailableBrands()) {
                is NetworkRequestResult.Success -> {
                    // Copied into an ArrayList because the exposed LiveData holds that concrete
                    // type.
                    mAvailableBrands.postValue(ArrayList(requestResult.data))
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryState.postValue(CompanyRegistrationRepositoryState.RESPONSE_FAILURE)
                }
                else -> {}
            }
        }
    }

    /**
     * The response body carries the new partner id as text; for example, "123" leads to
     * azureAuthenticateServicePartner(123) when AZUREADB2C is selected. With any other type or no
     * flag, the second step is skipped and the result is null.
     */
    override fun registerCompany(request: RegisterCompanyRequest) {
        mRepositoryState.postValue(CompanyRegistrationRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val requestResult = networkService.registerCompany(request)) {
                is NetworkRequestResult.Success -> {
                    val spId = requestResult.data.string()
                    val featuresState = featureFlagsManager.featureFlagState.value
                    val authFeature = featuresState[LocalFeatureName.Authentication.getFeatureName()] as FeatureData.LocalFeature.Authentication?
                    val authorizeResult = authFeature?.selectedValue?.let { authId ->
                        when (authId) {
                            AuthorizationType.AZUREADB2C.ordinal -> networkService.azureAuthenticateServicePartner(spId.toInt())
                            else -> null
                        }

                    }
                    // Success and null are handled the same way: null means no second
                    // authentication was needed.
                    when (authorizeResult) {
                        is NetworkRequestResult.Success -> {
                            // This brand id posts APPROVAL_PENDING without storing the new partner
                            // id, so a later authorizeAsServicePartner still uses the previously
                            // stored id.
                            if (request.brandId == "ENERTECH") {
                                mRepositoryState.postValue(CompanyRegistrationRepositoryState.APPROVAL_PENDING)
                            } else {
                                // The id is stored before the success state is posted, so an
                                // observer that reacts by authorizing reads the new id.
                                partnerManager.updateServicePartnerId(spId)
                                mRepositoryState.postValue(CompanyRegistrationRepositoryState.REGISTRATION_SUCCESS)
                            }

                        }
                        is NetworkRequestResult.Error -> mRepositoryState.postValue(CompanyRegistrationRepositoryState.RESPONSE_FAILURE)
                        // Reached when the selected authentication type needs no second step.
                        null -> {
                            if (request.brandId == "ENERTECH") {
                                mRepositoryState.postValue(CompanyRegistrationRepositoryState.APPROVAL_PENDING)
                            } else {
                                partnerManager.updateServicePartnerId(spId)
                                mRepositoryState.postValue(CompanyRegistrationRepositoryState.REGISTRATION_SUCCESS)
                            }
                        }
                        else -> {}
                    }
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryState.postValue(CompanyRegistrationRepositoryState.RESPONSE_FAILURE)
                }
                else -> {}
            }
        }
    }

    override fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest) {
        mRepositoryState.postValue(CompanyRegistrationRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            // Success with or without a body both map to UPDATE_SUCCESS; any returned data is
            // ignored.
            when (val requestResult = networkService.updateServicePartnerDetail(request)) {
                is NetworkRequestResult.SuccessWithoutBody -> {
                    withContext(Dispatchers.Main) {
                        mRepositoryState.postValue(CompanyRegistrationRepositoryState.UPDATE_SUCCESS)
                    }
                }
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mRepositoryState.postValue(CompanyRegistrationRepositoryState.UPDATE_SUCCESS)
                    }
                }
                is NetworkRequestResult.Error -> {
                    withContext(Dispatchers.Main) {
                        mRepositoryState.postValue(CompanyRegistrationRepositoryState.RESPONSE_FAILURE)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * isSpAuthorized chooses the output: true posts the detail itself, while false posts only
     * AUTHORIZATION_SUCCESS.
     */
    override fun getServicePartnerDetail(servicePartnerId: Int, isSpAuthorized: Boolean) {
        mRepositoryState.postValue(CompanyRegistrationRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val requestResult =
                networkService.getServicePartnerDetail(servicePartnerId)) {
                is NetworkRequestResult.Success -> {
                    // The brand of the first listed entry is saved in both modes, before the
                    // branch on isSpAuthorized.
                    partnerManager.setServicePartnerBrand(requestResult.data.brands[0].brandId)
                    if (isSpAuthorized) {
                        mServicePartnerDetail.postValue(requestResult.data)
                    } else {
                        mRepositoryState.postValue(CompanyRegistrationRepositoryState.AUTHORIZATION_SUCCESS)
                    }
                }
                is NetworkRequestResult.Error -> {
                    // A 404 is reported as NOT_FOUND, so observers can tell an unknown partner id
                    // apart from other failures.
                    when (requestResult.errorCode) {
                        404 -> mRepositoryState.postValue(CompanyRegistrationRepositoryState.NOT_FOUND)
                        else -> mRepositoryState.postValue(CompanyRegistrationRepositoryState.RESPONSE_FAILURE)
                    }
                }
                else -> {}
            }
        }
    }
}
