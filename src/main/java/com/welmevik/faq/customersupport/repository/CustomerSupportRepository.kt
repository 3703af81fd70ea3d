/*
 * Fetches the user's systems and sends contact forms through the network service, reporting
 * progress on one shared state LiveData. Each call sets LOADING on the caller's thread, then runs
 * the request in the IO scope and posts the outcome from there. Because both operations write the
 * same state stream, an observer cannot tell which request a state belongs to. Systems change only
 * when a fetch succeeds.
 */
package com.welmevik.faq.customersupport.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.response.GroupsResponse
import kotlinx.coroutines.launch

class CustomerSupportRepository(
    private val networkService: INetworkService,
    private val coroutineScope: ICustomCoroutineScope
) : ICustomerSupportRepository {

    private val mRepositoryStates: MutableLiveData<NetworkState> = MutableLiveData()
    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    private val mSystems: MutableLiveData<List<Group>> = MutableLiveData()
    override val systems: MutableLiveData<List<Group>>
        get() = mSystems

    override fun fetchSystem() {
        // setValue must run on the main thread, so this method is called from there. Inside the
        // coroutine, postValue is used instead because that code runs off the main thread.
        mRepositoryStates.value = NetworkState.LOADING
        coroutineScope.IOScope.launch {
            when (val response: NetworkRequestResult<GroupsResponse> =
                networkService.fetchSystemsConsumerAsync()) {
                is NetworkRequestResult.Success -> {
                    mSystems.postValue(response.data.systems)
                    // The fetch ends with STOP rather than SUCCESS, so view-model observers that
                    // forward only SUCCESS never receive this state.
                    mRepositoryStates.postValue(NetworkState.STOP)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                }
                else -> Unit
            }
        }
    }

    override fun sendContactToCloud(request: UserContactFormRequest) {
        mRepositoryStates.value = NetworkState.LOADING
        coroutineScope.IOScope.launch {
            when (val response: NetworkRequestResult<Any?> =
                networkService.sendContactFormToCloud(request)) {
                is NetworkRequestResult.Success -> {
                    mRepositoryStates.postValue(NetworkState.SUCCESS)
                }
                // A body-less reply is matched as a single object and is handled like a success
                // with a body.
                NetworkRequestResult.SuccessWithoutBody -> {
                    mRepositoryStates.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                }
                else -> Unit
            }
        }
    }

}
