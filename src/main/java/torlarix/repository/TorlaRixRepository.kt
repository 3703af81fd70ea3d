/*
 * Implements the repository by launching each network call in GlobalScope on the IO dispatcher, so
 * every method returns at once. Both agreement methods report their outcome only through
 * repositoryState: Error posts ERROR_LOADING, and any result kind other than success or Error
 * posts nothing.
 */
package torlarix.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TorlaRixRepository(  val networkService: INetworkService,val userAgreementsService: IUserAgreementsService, val userManager: IUserManager, val groupManager: IGroupPrefManager, val userDataManager: IUserDataManager)
    : ITorlaRixRepository {
    /**
     * Both agreement methods write to this same value, so an observer cannot tell which call
     * produced a posted state. logOut never writes it.
     */
    override val repositoryState: MutableLiveData<NetworkState> = MutableLiveData()

    override fun logOut() {
        // Local data is cleared synchronously before deregistration starts, so it is gone even if
        // the push deregistration later fails.
        userDataManager.clearLocalData(false)
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.deregisterPushAsync()

            withContext(Dispatchers.Main) {
                // The theme flag is reset on the main thread, and only after deregistration
                // succeeded. An Error or any other result leaves it unchanged.
                if(networkRequestResult is NetworkRequestResult.SuccessWithoutBody || networkRequestResult is NetworkRequestResult.Success){
                    groupManager.isUserPreferredTheme = false
                }
            }
        }
    }

    override fun markUserAgreementAccepted(userId: String, updateTermsRequest: UserAgreementsRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.updateUserAgreementsAsync(userId, updateTermsRequest)

            // Success and SuccessWithoutBody both refetch agreements for the same userId and then
            // post SUCCESS. Any result other than these and Error posts nothing, so the previous
            // state stays.
            when(networkRequestResult){
                is NetworkRequestResult.Success -> {
                    userAgreementsService.fetchUserAgreements(userId)
                    repositoryState.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.SuccessWithoutBody -> {
                    userAgreementsService.fetchUserAgreements(userId)
                    repositoryState.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    repositoryState.postValue(NetworkState.ERROR_LOADING)
                }
                else -> Unit
            }
        }
    }

    override fun updateServicePartnerAgreement(request: ServicePartnerDetailUpdateRequest){
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.updateServicePartnerDetail(request)

            when(networkRequestResult){
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    // withContext suspends until the terms update finishes on the main thread, so
                    // the update is applied before SUCCESS is posted.
                    withContext(Dispatchers.Main){
                        userManager.updateServicePartnerTerms(userManager.latestServicePartnerTerms)
                    }
                    // postValue is needed because this runs on the IO dispatcher. setValue would
                    // require the main thread.
                    repositoryState.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    repositoryState.postValue(NetworkState.ERROR_LOADING)
                }
                else -> Unit
            }
        }
    }
}
