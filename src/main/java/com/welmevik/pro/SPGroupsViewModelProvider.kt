/*
 * Builds a new SPGroupsViewModel on each invoke call, resolving all three constructor arguments
 * from the Kodein container.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object SPGroupsViewModelProvider : (NoArgBindingKodein<*>) -> SPGroupsViewModel {
    /**
     * Each instance() call takes its type from the constructor parameter it fills.
     */
    override fun invoke(aware: NoArgBindingKodein<*>) =
            SPGroupsViewModel(aware.dkodein.instance(),
                    aware.dkodein.instance(), aware.dkodein.instance())
}
