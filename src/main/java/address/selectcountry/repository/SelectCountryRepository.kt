/*
 * Fetches the country list from the network service and publishes the outcome through two LiveData
 * holders. A fetch marks the state LOADING and runs the request on the IO dispatcher. It then
 * switches to the main thread to store the list and mark SUCCESS, or to mark ERROR_LOADING. The
 * public properties return the same private instances, so observers attach once and see every
 * fetch.
 */
package address.selectcountry.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCountryRepository(private val networkService: INetworkService) : ISelectCountryRepository {

    private val mRepositoryStates: MutableLiveData<NetworkState> = MutableLiveData()

    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    private val mCountryListObservable: MutableLiveData<List<Country>> = MutableLiveData()

    override val countryListObservable: MutableLiveData<List<Country>>
        get() = mCountryListObservable

    override fun fetchCountryList() {
        // This sets value rather than calling postValue, so this call must come from the main
        // thread.
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.requestCountryList()
            // LiveData values are set on the main thread
            withContext(Dispatchers.Main) {
                // Any other result type leaves the state at LOADING.
                when (networkRequestResult) {
                    is NetworkRequestResult.Success<List<Country>> -> {
                        // The list is set before SUCCESS, so an observer that reacts to the state
                        // finds the list already filled.
                        mCountryListObservable.value = networkRequestResult.data
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    else -> Unit
                }
            }
        }
    }
}
