/*
 * Kodein factory that resolves Context from the container and builds a new FormValidationUtil from
 * it on each call.
 */
package com.welmevik.pro

import com.welmevik.core.utils.ui.validation.FormValidationUtil


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object FormValidationUtilBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef()))
        return FormValidationUtil(context)
    }
}
