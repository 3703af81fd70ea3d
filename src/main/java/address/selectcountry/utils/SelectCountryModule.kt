/*
 * Registers the select-country dependencies with Kodein: the repository and the view model are
 * built anew on each request, while one CountryUtil is shared by all.
 */
package address.selectcountry.utils

import address.selectcountry.repository.ISelectCountryRepository
import address.selectcountry.repository.SelectCountryRepository
import address.selectcountry.viewmodel.SelectCountryViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

val selectCountryModule = Kodein.Module("SelectCountryModule") {
    bind<ISelectCountryRepository>() with provider {
        SelectCountryRepository(instance())
    }
    // This binding is tagged, so a lookup must ask for the tag SelectCountryViewModel; its three
    // dependencies are resolved by type from the container.
    bind<SelectCountryViewModel>("SelectCountryViewModel") with provider {
        SelectCountryViewModel(
            selectCountryRepository = instance(),
            connectionService = instance(),
            countryUtil = instance()
        )
    }
    bind<ICountryUtil>() with singleton {
        CountryUtil()
    }
}
