/*
 * Declares the Kodein bindings for history: the repository interface resolves to
 * HistoryRepository, and a tagged binding builds HistoryViewModel.
 */
package com.welmevik.history.util

import com.welmevik.history.HistoryRepository
import com.welmevik.history.HistoryViewModel
import com.welmevik.history.IHistoryRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.with

val historyModule = Kodein.Module("HistoryModule") {

    bind<IHistoryRepository>() with provider {
        HistoryRepository(instance())
    }

    // A provider builds a new instance on every lookup, and lookups must use the same tag; the
    // three arguments are resolved by type.
    bind<HistoryViewModel>("HistoryViewModel") with provider {
        HistoryViewModel(instance(), instance(), instance())
    }
}
