/*
 * Checks the signed-in user's password with the server and, only if that succeeds, deletes or
 * leaves the service partner. Each public method builds a credentials request from the stored
 * email, validates it in an IO coroutine, then launches a second IO coroutine for the partner
 * call. Results reach callers only through the shared networkState LiveData, posted from
 * background threads. A validation error with code 400 becomes INVALID_CREDENTIALS, and every
 * other error becomes ERROR.
 */
package com.welmevik.pro.representation.operatinginfo.spmanagement.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest

import kotlinx.coroutines.launch

class SPManagementRepository(
    val networkService: INetworkService,
    private val userManager: IUserManager,
    private val partnerPrefManager: IPartnerPrefManager,
    private val coroutineScope: ICustomCoroutineScope
) : ISPManagementRepository {

    /**
     * Both flows write here from IO coroutines through postValue, so quick consecutive outcomes
     * may coalesce and observers see only the latest.
     */
    private val mNetworkState = MutableLiveData<SPManagementRepositoryStates>()
    override val networkState: MutableLiveData<SPManagementRepositoryStates>
        get() = mNetworkState


    /**
     * A null password is checked as an empty one.
     */
    override fun validateAndDeleteServicePartner(password: String?) {
        // The email is read when the method is called, before any coroutine starts.
        val validateCredentialsRequest = ValidateCredentialsRequest(
            email = userManager.getUserEmail(),
            password = password.orEmpty()
        )
        coroutineScope.getIOScope().launch {
            // Any result that is neither Success nor Error reaches the empty else branch and posts
            // no state.
            when (val result: com.welmevik.network.NetworkRequestResult<Unit> =
                networkService.validateCredentials(validateCredentialsRequest)) {
                is com.welmevik.network.NetworkRequestResult.Success -> {
                    // The stored partner id is a string; for example "42" becomes 42 before the
                    // delete request.
                    val spId = partnerPrefManager.getServicePartnerId()

                    // An unparsable id falls back to -1
                    val intSpId = try {
                        spId.toInt()
                    } catch (e: NumberFormatException) {
                        -1
                    }

                    // The delete call runs in its own coroutine on the IO scope, launched from
                    // inside the validation coroutine once the password check has succeeded.
                    coroutineScope.getIOScope().launch {
                        // Success and SuccessWithoutBody both count as a completed deletion and
                        // post SUCCESS; any other non-error result posts nothing.
                        when (networkService.deleteServicePartner(intSpId)) {
                            is com.welmevik.network.NetworkRequestResult.Success,
                            NetworkRequestResult.SuccessWithoutBody -> {
                                mNetworkState.postValue(SPManagementRepositoryStates.SUCCESS)
                            }
                            is com.welmevik.network.NetworkRequestResult.Error -> {
                                mNetworkState.postValue(SPManagementRepositoryStates.ERROR)
                            }
                            else -> {}
                        }
                    }
                }
                is com.welmevik.network.NetworkRequestResult.Error -> {
                    // For example errorCode 400 yields INVALID_CREDENTIALS, while 401 or 500
                    // yields ERROR.
                    val error = when (result.errorCode) {

                        400 -> SPManagementRepositoryStates.INVALID_CREDENTIALS
                        else -> {
                            SPManagementRepositoryStates.ERROR
                        }
                    }
                    mNetworkState.postValue(error)
                }
                else -> {}
            }
        }
    }


    /**
     * Same flow as the delete path but needs no partner id, calling leaveServicePartner once the
     * password is accepted; a null password is sent as empty.
     */
    override fun validateAndLeaveServicePartner(password: String?) {
        val validateCredentialsRequest = ValidateCredentialsRequest(
            email = userManager.getUserEmail(),
            password = password.orEmpty()
        )


        coroutineScope.getIOScope().launch {
            when (val result: com.welmevik.network.NetworkRequestResult<Unit> =
                networkService.validateCredentials(validateCredentialsRequest)) {
                is com.welmevik.network.NetworkRequestResult.Success -> {
                    coroutineScope.getIOScope().launch {
                        when (networkService.leaveServicePartner()) {
                            is com.welmevik.network.NetworkRequestResult.Success,
                            NetworkRequestResult.SuccessWithoutBody -> {
                                mNetworkState.postValue(SPManagementRepositoryStates.SUCCESS)
                            }
                            is com.welmevik.network.NetworkRequestResult.Error -> {
                                mNetworkState.postValue(SPManagementRepositoryStates.ERROR)


                            }
                            else -> {}
                        }
                    }
                }
                is com.welmevik.network.NetworkRequestResult.Error -> {
                    // Same mapping as the delete flow: 400 means the password was rejected, and
                    // every other error code is reported as ERROR.
                    val error = when (result.errorCode) {

                        400 -> SPManagementRepositoryStates.INVALID_CREDENTIALS
                        else -> {
                            SPManagementRepositoryStates.ERROR
                        }
                    }
                    mNetworkState.postValue(error)
                }
                else -> {}
            }
        }
    }

}
