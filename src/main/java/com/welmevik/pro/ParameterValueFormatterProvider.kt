package com.welmevik.pro

import com.welmevik.core.utils.formatting.ParameterValueFormatter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 *  A provider class responsible for creating [ParameterValueFormatter] instances.
 *
 *  This object is used to create instances of the ParameterValueFormatter class.
 */
object ParameterValueFormatterProvider : (NoArgSimpleBindingKodein<*>) -> ParameterValueFormatter {
    /**
     * The formatter is built with no dependencies, so the container is never consulted and a new
     * instance results per call.
     */
    override fun invoke(aware: NoArgSimpleBindingKodein<*>) = ParameterValueFormatter()
}
