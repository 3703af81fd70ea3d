/*
 * Constructs MainRepository from the container's network service and access manager, both resolved
 * by interface type.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.main.repository.MainRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for MainRepository
 */
internal object MainRepositoryBinding : (NoArgBindingKodein<*>) -> Any {
    /**
     * Both lookups run every time this binding is invoked. How often that happens depends on how
     * the registering code scopes the binding.
     */
    override fun invoke(binding: NoArgBindingKodein<*>): Any {
        val networkService: INetworkService = binding.dkodein.instance()
        val accessManager: IAccessManager = binding.dkodein.instance()
        return MainRepository(networkService, accessManager)
    }
}
