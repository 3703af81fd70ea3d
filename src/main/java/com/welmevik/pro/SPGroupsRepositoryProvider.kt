package com.welmevik.pro

import com.welmevik.pro.representation.servicepartnergroups.repository.SPGroupsRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 *  A provider class responsible for creating [SPGroupsRepository] instances.
 *
 *  This object is used to create instances of the SPGroupsRepository class for the application.
 */
object SPGroupsRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> SPGroupsRepository {
    /**
     * The repository's one dependency is taken from the container; a missing binding surfaces as
     * an error at creation time.
     */
    override fun invoke(aware: NoArgSimpleBindingKodein<*>) =
            SPGroupsRepository(aware.dkodein.instance())
}
