package com.welmevik.pro

import com.welmevik.pro.utils.manager.IconManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 *  A provider class responsible for creating [IconManager] instances.
 *
 *  This object is used to create instances of the IconManager class.
 */
object IconManagerProvider : (NoArgSimpleBindingKodein<*>) -> IconManager {
    /**
     * Both constructor arguments come from the container by type, so adding a parameter only needs
     * a matching binding elsewhere.
     */
    override fun invoke(aware: NoArgSimpleBindingKodein<*>) =
            IconManager(aware.dkodein.instance(),
                    aware.dkodein.instance())
}
