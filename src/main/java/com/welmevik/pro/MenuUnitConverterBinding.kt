/*
 * Kodein factory that resolves IUserManager from the container and passes it into a newly built
 * MenuUnitConverter, returned as Any.
 */
package com.welmevik.pro

import com.welmevik.devicemenusystem.utils.converter.MenuUnitConverter


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MenuUnitConverterBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        val userManager = aware.dkodein.Instance(TT(IUserManagerTypeRef()))
        return MenuUnitConverter(userManager)
    }
}
