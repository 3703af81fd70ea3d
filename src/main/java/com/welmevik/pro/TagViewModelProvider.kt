/*
 * Produces a TagViewModel from the connection service and the ITagRepository binding, so the view
 * model receives whichever tag repository the container supplies instead of constructing its own.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.tag.repository.ITagRepository
import com.welmevik.pro.representation.tag.viewmodel.TagViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object TagViewModelProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>) = TagViewModel(
        kodein.dkodein.instance<IConnectionService>(),
        kodein.dkodein.instance<ITagRepository>()
    )
}
