/*
 * Assembles MainActivityViewModel by pulling four repository interfaces from Kodein and passing
 * them to its constructor.
 */
package com.welmevik.pro

import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.pro.representation.main.repository.IMainRepository
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.partnerservice.repository.IPartnerRepository
import com.welmevik.pro.representation.systems.repository.ISystemsRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for MainActivityViewModel
 */
internal object MainActivityViewModelBinding : (NoArgBindingKodein<*>) -> Any {
    /**
     * The return type is Any, so this object fits as a binding lambda, and the registering code
     * fixes the type the view model is bound under.
     */
    override fun invoke(binding: NoArgBindingKodein<*>): Any {
        // Each repository is fetched by its interface type, so the concrete implementation is
        // whatever the container binds for that interface. Swapping an implementation needs no
        // change here.
        val mainRepository: IMainRepository = binding.dkodein.instance()
        val partnerRepository: IPartnerRepository = binding.dkodein.instance()
        val systemsRepository: ISystemsRepository = binding.dkodein.instance()
        val nibeUplinkMigrationRepository: INibeUplinkMigrationRepository = binding.dkodein.instance()
        return MainActivityViewModel(mainRepository, partnerRepository, systemsRepository, nibeUplinkMigrationRepository)
    }
}
