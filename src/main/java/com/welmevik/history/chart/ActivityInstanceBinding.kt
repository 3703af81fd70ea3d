/*
 * Kodein binding function that ignores the binding context and always returns the ChartActivity it
 * was constructed with.
 */
package com.welmevik.history.chart

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ActivityInstanceBinding(private val activity: ChartActivity) :
    (NoArgSimpleBindingKodein<*>) -> ChartActivity {

    override fun invoke(binding: NoArgSimpleBindingKodein<*>) =
        activity
}
