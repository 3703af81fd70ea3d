/*
 * Creates a CompanyRegistrationValidator from the container's Android Context, as a function
 * object that a Kodein binding block can call.
 */
package com.welmevik.pro

import android.content.Context

import com.welmevik.pro.representation.partnerservice.companyregistration.utils.CompanyRegistrationValidator

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object CompanyRegistrationValidatorBinding :
    (NoArgSimpleBindingKodein<*>) -> CompanyRegistrationValidator {
    /**
     * If no Context is bound, Kodein's lookup error is thrown before the validator is built.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): CompanyRegistrationValidator =
        CompanyRegistrationValidator(
            context = p1.instance<Context>()
        )
}
