package com.welmevik.pro

import com.welmevik.core.utils.di.ViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Kodein binding for view model factory
 */
internal object ViewModelFactoryBinding : (NoArgSimpleBindingKodein<*>) -> Any {

    /**
     * The factory gets the binding context itself rather than resolved instances, keeping later
     * lookups in its hands.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Any {
        // Pass the binding to the factory
        return ViewModelFactory(binding)
    }
}
