/*
 * Turns the repository's country list into display props and its network states into one-shot
 * screen events, through mediators that stay attached for the view model's whole life.
 * fetchCountryList is the only trigger. It checks the connection first, so an offline call yields
 * SHOW_DISCONNECTED_MESSAGE and the repository is never asked.
 */
package address.selectcountry.viewmodel

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import address.selectcountry.repository.ISelectCountryRepository
import address.selectcountry.utils.ICountryUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event

/**
 * Country and region lists for the address forms. The countries come from the repository as
 * network models and are handed on as CountryProps; the screen sets regions when a country is
 * picked.
 */
class SelectCountryViewModel(
    private val selectCountryRepository: ISelectCountryRepository,
    private val connectionService: IConnectionService,
    private val countryUtil: ICountryUtil
) : ViewModel() {

    val countries = MediatorLiveData<List<CountryProps>>()

    val regions = MutableLiveData<List<RegionProps>>()

    val actionMediator = MediatorLiveData<Event<SelectCountryViewModelEvent>>()

    init {
        // Every new list is mapped item by item, keeping the order of countries; an empty list
        // gives an empty list of props.
        countries.addSource(selectCountryRepository.countryListObservable) { list ->
            countries.value = list.map { countryUtil.createCountryProps(it) }
        }
        actionMediator.addSource(selectCountryRepository.repositoryStates) { state ->
            if (state == NetworkState.ERROR_LOADING) {
                actionMediator.value = Event(SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR)
            }
        }
    }

    /**
     * Without a connection only the disconnected message is sent and no request is made.
     */
    fun fetchCountryList() {
        if (!connectionService.isNetworkAvailable()) {
            actionMediator.value = Event(SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE)
            return
        }
        selectCountryRepository.fetchCountryList()
    }
}
