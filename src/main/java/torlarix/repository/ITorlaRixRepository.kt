/*
 * Declares the contract for logging out and for recording user or service partner agreement
 * acceptance, with agreement outcomes reported through an observable network state.
 */
package torlarix.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest

interface ITorlaRixRepository {
    val repositoryState: MutableLiveData<NetworkState>
    fun logOut()
    fun markUserAgreementAccepted(userId: String, updateTermsRequest: UserAgreementsRequest)
    fun updateServicePartnerAgreement(request: ServicePartnerDetailUpdateRequest)
}
