/*
 * Kodein factory that hands out the ProfessionalApplication captured at construction, typed as
 * Application, and ignores the container argument.
 */
package com.welmevik.pro

import android.app.Application


import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ApplicationBinding(private val application: ProfessionalApplication): Function1<NoArgSimpleBindingKodein<*>, Application> {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Application {
        return application
    }
}
