/*
 * Kodein binding function that creates a new DateUtil on every call and needs no dependencies from
 * the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.date.DateUtil
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DateUtilProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(simpleBindingKodein: NoArgSimpleBindingKodein<*>): Any {
        return DateUtil()
    }
}
