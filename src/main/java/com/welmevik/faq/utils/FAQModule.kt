/*
 * Declares a Kodein module that wires the help and customer-support repositories and view models.
 * Each binding uses a provider, so every lookup builds a new object whose constructor arguments
 * are resolved from the container by type.
 */
package com.welmevik.faq.utils

import com.welmevik.faq.customersupport.repository.CustomerSupportRepository
import com.welmevik.faq.customersupport.repository.ICustomerSupportRepository
import com.welmevik.faq.customersupport.viewmodel.CustomerSupportViewModel
import com.welmevik.faq.repository.ApplicationHelpRepository
import com.welmevik.faq.repository.IApplicationHelpRepository
import com.welmevik.faq.viewmodel.ApplicationHelpViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The container importing this module must also bind each type requested through instance() here,
 * or resolution fails when the object is first requested.
 */
val faqModule = Kodein.Module("FAQModule") {
    // Bound to the interface, so consumers ask for IApplicationHelpRepository rather than the
    // concrete class.
    bind<IApplicationHelpRepository>() with provider {
        ApplicationHelpRepository(
            instance()
        )
    }

    bindViewModel<ApplicationHelpViewModel>("ApplicationHelpViewModel") with provider {
        ApplicationHelpViewModel(
            instance(),
            instance()
        )
    }

    bind<ICustomerSupportRepository>() with provider {
        CustomerSupportRepository(
            instance(),
            instance()
        )
    }

    bindViewModel<CustomerSupportViewModel>("CustomerSupportViewModel") with provider {
        CustomerSupportViewModel(
            instance(),
            instance(),
            instance()
        )
    }
}
