/*
 * Kodein provider whose every invoke constructs a new ChartRepository, resolving INetworkService
 * from the binding context it is given.
 */
package com.welmevik.history.chart

import com.welmevik.network.api.INetworkService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ChartRepositoryProvider : (NoArgBindingKodein<*>) -> ChartRepository {

    override fun invoke(aware: NoArgBindingKodein<*>) =
        aware.run {
            ChartRepository(instance<INetworkService>())
        }
}
