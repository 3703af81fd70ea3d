/*
 * Builds a new SearchUtil per invocation; the container argument goes unused since SearchUtil
 * needs no dependencies.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.systems.utils.search.SearchUtil
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SearchUtilProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) =
        SearchUtil()
}
