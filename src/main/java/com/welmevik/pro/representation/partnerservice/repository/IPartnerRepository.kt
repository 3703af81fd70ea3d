package com.welmevik.pro.representation.partnerservice.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.ServicePartnerResponse

/**
 * Interface for service partner repository
 */
interface IPartnerRepository {

    /**
     * Exposure to repository state.
     */
    val repositoryState: MutableLiveData<PartnerRepositoryState>

    /**
     * List of service partners.
     */
    val servicePartners: MutableLiveData<List<ServicePartnerResponse>>

    /**
     * Authorize as service partner.
     * @param servicePartnerId id for service partner that has been selected.
     */
    fun authorizeAsServicePartner(servicePartnerId: String)

    /**
     * Fetch details of service partners
     */
    fun fetchPartnerServices()

    /**
     * Refresh service partner access token
     */
    fun refreshServicePartnerToken()
}
