/*
 * Defines country list loading: callers start a fetch, then observe its progress state and the
 * resulting list separately.
 */
package address.selectcountry.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Country

interface ISelectCountryRepository {

    fun fetchCountryList()

    val repositoryStates: MutableLiveData<NetworkState>

    val countryListObservable: MutableLiveData<List<Country>>
}
