/*
 * Kodein provider that builds a ChartViewModel from IDateUtil and IChartRepository instances
 * resolved in the binding context passed to invoke.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.date.IDateUtil
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ChartViewModelProvider : (NoArgBindingKodein<*>) -> ChartViewModel {

    override fun invoke(aware: NoArgBindingKodein<*>) =
        ChartViewModel(
            aware.instance<IDateUtil>(),
            aware.instance<IChartRepository>(),
        )
}
