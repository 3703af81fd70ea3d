package com.welmevik.pro

import com.welmevik.pro.representation.security.repository.SecurityRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * A provider class responsible for creating [SecurityRepository] instances.
 *
 * This object is used to create instances of the SecurityRepository class.
 */
object SecurityRepositoryProvider : (NoArgBindingKodein<*>) -> SecurityRepository {
    /**
     * Both arguments are looked up by parameter type; if the two parameters share a type, both
     * receive the same binding.
     */
    override fun invoke(aware: NoArgBindingKodein<*>): SecurityRepository {
        return SecurityRepository(aware.dkodein.instance(), aware.dkodein.instance())
    }
}
