package com.welmevik.pro

import com.welmevik.core.utils.locale.LocaleManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 *  A provider class responsible for creating [LocaleManager] instances.
 *
 *  This object is used to create instances of the LocaleManager class for the application.
 */
object LocaleManagerProvider : (NoArgSimpleBindingKodein<*>) -> LocaleManager {
    /**
     * Takes a simple binding context, which has no receiver, so only the container itself is
     * available for lookups.
     */
    override fun invoke(aware: NoArgSimpleBindingKodein<*>) = LocaleManager(aware.dkodein.instance())
}
