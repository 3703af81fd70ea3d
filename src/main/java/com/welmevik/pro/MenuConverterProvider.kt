package com.welmevik.pro

import com.welmevik.devicemenusystem.utils.converter.MenuConverter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * A provider class responsible for creating [MenuConverter] instances.
 *
 * This object is used to create instances of the MenuConverter class for the application.
 */
object MenuConverterProvider : (NoArgBindingKodein<*>) -> MenuConverter {
    /**
     * Kodein resolves the constructor argument by its declared type, so a binding for that type
     * must exist or resolution fails when this provider runs.
     */
    override fun invoke(aware: NoArgBindingKodein<*>) =
            MenuConverter(aware.dkodein.instance())
}
