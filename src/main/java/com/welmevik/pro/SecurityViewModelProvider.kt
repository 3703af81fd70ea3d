package com.welmevik.pro

import com.welmevik.pro.representation.security.viewmodel.SecurityViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 *  A provider class responsible for creating [SecurityViewModel] instances.
 *
 *  This object is used to create instances of the SecurityViewModel class.
 */
object SecurityViewModelProvider : (NoArgBindingKodein<*>) -> SecurityViewModel {
    /**
     * Each of the three arguments is resolved by the type of its constructor parameter, so
     * reordering parameters needs no change here.
     */
    override fun invoke(aware: NoArgBindingKodein<*>) =
            SecurityViewModel(aware.dkodein.instance(),
                    aware.dkodein.instance(),
                    aware.dkodein.instance())
}
