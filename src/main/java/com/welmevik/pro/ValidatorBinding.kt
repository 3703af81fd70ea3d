/*
 * Builds a Validator from the Context held by the Kodein container. If no Context is bound, the
 * lookup fails when this binding runs.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.ui.validation.Validator
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for Validator
 */
internal object ValidatorBinding : (NoArgSimpleBindingKodein<*>) -> Any {

    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Any {
        val context: Context = binding.dkodein.instance()
        return Validator(context)
    }
}
