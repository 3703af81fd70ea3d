/*
 * Builds a TagRepository from the group and partner preference managers, the network service and a
 * coroutine scope, all looked up by interface. The scope passed in is whatever
 * ICustomCoroutineScope binding the container holds, not one created in this function.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.tag.repository.TagRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object TagRepositoryProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>) = TagRepository(
        kodein.dkodein.instance<IGroupPrefManager>(),
        kodein.dkodein.instance<IPartnerPrefManager>(),
        kodein.dkodein.instance<INetworkService>(),
        kodein.dkodein.instance<ICustomCoroutineScope>()
    )
}
