package com.welmevik.pro.representation.partnerservice.companyregistration.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.network.model.response.ServicePartnerDetail

/**
 * The ICompanyRegistrationRepository, this interface gives information about mandatory operations that
 * need to be implemented in network repository to provide companyRegistration information
 */
interface ICompanyRegistrationRepository {
    /**
     * A single stream for the progress and outcome of every operation.
     */
    val repositoryState: MutableLiveData<CompanyRegistrationRepositoryState>
    /**
     * Filled only by getServicePartnerDetail when called with isSpAuthorized true.
     */
    val servicePartnerDetail: MutableLiveData<ServicePartnerDetail>
    /**
     * Not cleared on failure; failures appear only on repositoryState.
     */
    val availableBrands: MutableLiveData<ArrayList<AvailableBrands>>
    fun authorizeAsServicePartner()
    fun fetchAvailableBrands()
    fun registerCompany(request: RegisterCompanyRequest)
    fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest)
    /**
     * Pass false to signal authorization success instead of delivering the detail.
     */
    fun getServicePartnerDetail(servicePartnerId: Int, isSpAuthorized: Boolean)
}
