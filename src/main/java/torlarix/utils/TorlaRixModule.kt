/*
 * Registers dependencies with Kodein, with one shared validator and a fresh repository and view
 * model built on each request from bindings resolved by type.
 */
package torlarix.utils

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import torlarix.repository.ITorlaRixRepository
import torlarix.repository.TorlaRixRepository
import torlarix.utils.validator.ITorlaRixValidator
import torlarix.utils.validator.TorlaRixValidator
import torlarix.viewmodel.TorlaRixViewModel

val torlaRixModule = Kodein.Module("TorlaRixModule") {

    // Singleton creates one validator on first request and reuses it afterwards.
    bind<ITorlaRixValidator>() with singleton { TorlaRixValidator() }

    bind<ITorlaRixRepository>() with provider {
        // Each instance() resolves by parameter type, so all five types must be bound in the
        // container.
        TorlaRixRepository(instance(), instance(), instance(), instance(), instance())
    }

    // Because of the tag, lookups must pass the same tag to find this binding.
    bind<TorlaRixViewModel>(tag = "TorlaRixViewModel") with provider {
        TorlaRixViewModel(instance(), instance(), instance())
    }
}
