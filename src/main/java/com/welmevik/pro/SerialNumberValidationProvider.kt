/*
 * Creates a dependency-free SerialNumberValidation on every call; the inferred return type narrows
 * the function type's Any to that class.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.spareparts.sparepartsvalidation.SerialNumberValidation
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SerialNumberValidationProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = SerialNumberValidation()
}
